package peltavio

// Desplazamiento inicial negativo: la cabecera entra desde arriba.
internal val SlideInOffset: (Int) -> Int = { -it }
