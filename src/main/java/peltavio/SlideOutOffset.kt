package peltavio

// Desplazamiento final negativo: la cabecera sale hacia arriba.
internal val SlideOutOffset: (Int) -> Int = { -it }
