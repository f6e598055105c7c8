package app.rugby.lineupsfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.weldaria.maker.common.R

import app.rugby.lineup.Lineup
import garnotia.PlayerGarnoTiaItem
import app.rugby.position.Player2
import ui.theme.LocalColors

/**
 * Visual representación de la alineación de un equipo de rugby en un campo.
 *
 * Este composable renderiza una imagen base de un campo de rugby y coloca jugadores
 * en posiciones predefinidas (delanteros arriba y zagueros debajo) basándose en la
 * distribución de [Lineup].
 *
 * @param data Datos de la alineación de rugby que contiene las secciones
 *             `forwards` (delanteros) y `backs` (zagueros).
 * @param modifier Modificador de Compose opcional aplicado al contenedor raíz.
 * @see Lineup
 * @see SectionPositions
 */
@Composable
fun RugbyLineupsField(
    lineup: Lineup,
    modifier: Modifier = Modifier
) {
    // The first padding sits outside the background, so the top 24.dp stays unpainted. The second
    // padding insets the content inside the coloured area.
    Box(
        modifier = modifier
            .padding(top = 24.dp)
            .background(LocalColors.current.surface.primary)
            .padding(24.dp)
    ) {
        SectionField()
        // Drawn after the field image so the players sit on top of it, since later children of a
        // Box are stacked above earlier ones.
        SectionPositions(data = lineup)
    }
}

/**
 * Reparte la altura del campo entre los delanteros (40 %) y los zagueros (60 %).
 *
 * @param data Datos de la alineación de rugby
 */
@Composable
fun SectionPositions(
    data: Lineup
) {
    // Matches the 747.dp minimum height of the field image, so player rows line up with the same
    // pitch area the image covers.
    Column(
        modifier = Modifier
            .height(747.dp)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Weights split the 747.dp column: 0.4 gives the forwards about 298.8.dp and 0.6 gives the
        // backs about 448.2.dp.
        SectionForwardPositions(
            forwardPlayers = data.forwards,
            modifier = Modifier.weight(0.4f)
        )

        SectionBackPositions(
            backPlayers = data.backs,
            modifier = Modifier.weight(0.6f)
        )
    }
}

/**
 * Representa las posiciones de los delanteros del equipo en el campo de rugby.
 *
 * Cada linea de jugadores en la sección de delanteros se representa en una fila.
 * Se ocupa el espacio vertical equitativamente con modificadores de peso.
 *
 * @param forwardPlayers Datos de las posiciones de los delanteros
 * @param modifier Modificador de Compose para personalizar el layout
 */
@Composable
fun SectionForwardPositions(
    forwardPlayers: Lineup.Forwards,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Four equal-weight spacers around the three rows share the leftover height equally. This
        // keeps an equal gap above, between and below the rows.
        Spacer(modifier = Modifier.weight(1f))

        SectionThreePlayerRow(
            startPlayer = forwardPlayers.firstRow.first,
            centerPlayer = forwardPlayers.firstRow.second,
            endPlayer = forwardPlayers.firstRow.third
        )

        Spacer(modifier = Modifier.weight(1f))

        SectionTwoPlayerRow(
            leftPlayer = forwardPlayers.secondRow.first,
            rightPlayer = forwardPlayers.secondRow.second
        )

        Spacer(modifier = Modifier.weight(1f))

        SectionThreePlayerRow(
            startPlayer = forwardPlayers.backRow.first,
            centerPlayer = forwardPlayers.backRow.second,
            endPlayer = forwardPlayers.backRow.third
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Representa las posiciones de los zagueros del equipo en el campo de rugby.
 *
 * Cada linea de jugadores en la sección de zagueros se representa en una fila.
 * Se ocupa el espacio vertical equitativamente con modificadores de peso.
 *
 * @param backPlayers Datos de las posiciones de los zagueros
 * @param modifier Modificador de Compose para personalizar el layout
 */
@Composable
fun SectionBackPositions(
    backPlayers: Lineup.Backs,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Each call fills a single slot, so the four back rows stagger across the width: edge
        // start, 20 % guide, 80 % guide, edge end. There is no spacer above this row, so it sits
        // at the top of the back section.
        SectionDynamicFourPlayerRow(
            firstPlayer = backPlayers.scrumHalf,
        )

        Spacer(modifier = Modifier.weight(1f))

        SectionDynamicFourPlayerRow(
            secondPlayer = backPlayers.flyHalf,
        )

        Spacer(modifier = Modifier.weight(1f))

        SectionDynamicFourPlayerRow(
            thirdPlayer = backPlayers.innerCentre,
        )

        Spacer(modifier = Modifier.weight(1f))

        SectionDynamicFourPlayerRow(
            fourthPlayer = backPlayers.outerCentre,
        )

        Spacer(modifier = Modifier.weight(1f))

        SectionThreePlayerRow(
            startPlayer = backPlayers.outerBacks.first,
            centerPlayer = backPlayers.outerBacks.second,
            endPlayer = backPlayers.outerBacks.third
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Fila con cuatro huecos: borde inicial, guía al 20 % desde el inicio,
 * guía al 20 % desde el final y borde final. Solo se pintan los jugadores no nulos.
 */
@Composable
fun SectionDynamicFourPlayerRow(
    firstPlayer: Player2? = null,
    secondPlayer: Player2? = null,
    thirdPlayer: Player2? = null,
    fourthPlayer: Player2? = null,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val startGuideline = createGuidelineFromStart(0.2f)
        val endGuideline = createGuidelineFromEnd(0.2f)

        // A null player adds no reference and draws nothing, so an empty row still takes the full
        // width but holds no item.
        if (firstPlayer != null) {
            val playerA = createRef()
            PlayerGarnoTiaItem(
                data = firstPlayer,
                modifier = Modifier.constrainAs(playerA) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        if (secondPlayer != null) {
            val playerB = createRef()
            PlayerGarnoTiaItem(
                data = secondPlayer,
                modifier = Modifier.constrainAs(playerB) {
                    start.linkTo(startGuideline)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        if (thirdPlayer != null) {
            val playerC = createRef()
            PlayerGarnoTiaItem(
                data = thirdPlayer,
                modifier = Modifier.constrainAs(playerC) {
                    // The end edge is tied to the guideline, so this item sits just inside 80 % of
                    // the width. This mirrors the second player, whose start edge is tied to the
                    // 20 % guideline.
                    end.linkTo(endGuideline)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }

        if (fourthPlayer != null) {
            val playerD = createRef()
            PlayerGarnoTiaItem(
                data = fourthPlayer,
                modifier = Modifier.constrainAs(playerD) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

@Composable
fun SectionThreePlayerRow(
    startPlayer: Player2,
    centerPlayer: Player2,
    endPlayer: Player2,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights give the three players the same width after the two 12.dp gaps.
        listOf(startPlayer, centerPlayer, endPlayer).forEach { player ->
            PlayerGarnoTiaItem(
                data = player,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Fila con dos jugadores anclados a guías situadas al 12 % de cada borde.
 */
@Composable
fun SectionTwoPlayerRow(
    leftPlayer: Player2,
    rightPlayer: Player2
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (playerLeft, playerRight) = createRefs()
        val startGuideline = createGuidelineFromStart(0.12f)
        val endGuideline = createGuidelineFromEnd(0.12f)

        PlayerGarnoTiaItem(
            data = leftPlayer,
            modifier = Modifier.constrainAs(playerLeft) {
                // The left item starts at the 12 % guideline and the right one ends at the 88 %
                // line. Both are centred vertically by linking top and bottom to the parent.
                start.linkTo(startGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )

        PlayerGarnoTiaItem(
            data = rightPlayer,
            modifier = Modifier.constrainAs(playerRight) {
                end.linkTo(endGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

/**
 * Imagen de fondo del campo de rugby.
 */
@Composable
fun SectionField() {
    // FillBounds stretches the image to its measured box without keeping the aspect ratio. The
    // minimum sizes keep it at least as tall as the player column.
    Image(
        painter = painterResource(R.drawable.rugby_base_field),
        contentDescription = null,
        contentScale = ContentScale.FillBounds,
        modifier = Modifier
            .heightIn(min = 747.dp)
            .widthIn(min = 360.dp)
    )
}
