package listviewitems

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Only the start edge is linked horizontally, leaving the end free. Vertically it spans the
 * parent's full height.
 */
class FillWidthToParentStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Conectores para el inicio del padre
            start.linkTo(parent.start)

            // Conectores verticales al padre
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            // Ajustar el ancho para llenar el espacio entre las restricciones
            width = Dimension.fillToConstraints
        }
    }

    companion object {
        val fillWidthToParentStart = FillWidthToParentStart()
    }
}
