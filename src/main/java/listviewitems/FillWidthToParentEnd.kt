package listviewitems

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Only the end edge is linked horizontally, leaving the start free. Vertically it spans the
 * parent's full height.
 */
class FillWidthToParentEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Conectores para el final del padre
            end.linkTo(parent.end)

            // Conectores verticales al padre
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            // Ajustar el ancho para llenar el espacio entre las restricciones
            width = Dimension.fillToConstraints
        }
    }

    companion object {
        val fillWidthToParentEnd = FillWidthToParentEnd()
    }
}
