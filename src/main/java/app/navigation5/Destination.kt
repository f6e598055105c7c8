/*
 * Lists the app's navigation targets as singleton objects nested in Destination, each fixing a
 * route string and a list of NamedNavArgument. Each list is built once, on first use of its
 * object, by calling navArgument with a name and a builder block that sets the argument's NavType,
 * nullability and default. The routes carry no argument placeholders. Argument names, not list
 * positions, identify each value, and a name belongs only to its own destination, so a name used
 * by several objects can have different rules in each.
 */
package app.navigation5

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * Base for every navigation target: a route string plus the named arguments declared for it. Both
 * default to empty, and every Empty object keeps both empty. In Navigation a destination's route
 * also serves as its lookup key, so routes here must stay distinct; all shown routes are.
 */
abstract class Destination(
    val route: String = "",
    val arguments: List<NamedNavArgument> = emptyList()
) {
    // The name the graphs and AppNavigation read each destination under.
    val instance: Destination get() = this

    /**
     * Has neither route nor arguments, so any code reading route or arguments gets them empty
     * here, as with every other Empty object.
     */
    object EmptyDestinationBeforeAccountActions : Destination()

    /**
     * accountActionType uses a required string builder with no default, so every navigation here
     * must carry a value for it.
     */
    object AccountActionsUenoDestination : Destination(
        route = "accountActionsUeno",
        arguments = listOf(
            navArgument("accountActionType", AccountActionTypeArg.instance)
        )
    )

    /**
     * Of the eight arguments, comparatorType and pageId are nullable strings through this
     * package's builders, while isFromNavBar is a BoolType with no default and so must be passed
     * on every navigation.
     */
    object ComparatorPageDestination : Destination(
        route = "comparatorPageScreen",
        arguments = listOf(
            navArgument("comparatorType", ComparatorTypeArg.instance),
            navArgument("pageId", PageIdArg.instance),
            navArgument("isFromNavBar", IsFromNavBarArg.instance),
            navArgument("team1Id", NullableStringNavArg2.INSTANCE),
            navArgument("team2Id", NullableStringNavArg3.INSTANCE),
            navArgument("player1Id", NullableStringNavArg4.INSTANCE),
            navArgument("player2Id", NullableStringNavArg5.INSTANCE),
            navArgument("competitionId", NullableStringNavArg6.INSTANCE)
        )
    )

    /**
     * isFromNavBar here comes from NonNullBoolNavArg6, not IsFromNavBarArg, so changing the flag's
     * rules on one destination leaves the comparator page's untouched.
     */
    object PeltaRelLayoutDestination : Destination(
        route = "peltaRelLayoutScreen",
        arguments = listOf(
            navArgument("layoutType", NullableStringNavArg8.INSTANCE),
            navArgument("itemId", NullableStringNavArg9.INSTANCE),
            navArgument("isFromNavBar", NonNullBoolNavArg6.INSTANCE)
        )
    )

    /**
     * Shares the empty route with every other Empty object, so code telling them apart has to
     * compare the objects themselves, not their routes.
     */
    object EmptyDestinationAfterPeltaRel : Destination()

    /**
     * Each flag has its own builder, and the screen receives the values keyed by these exact
     * names, so a rename here must be matched wherever they are read.
     */
    object ConsentsProfileDestination : Destination(
        route = "consentsProfile",
        arguments = listOf(
            navArgument("isFirstApp", NonNullBoolNavArg7.INSTANCE),
            navArgument("adIdChangedEnabled", NonNullBoolNavArg8.INSTANCE)
        )
    )

    object RalriVelDestination : Destination(
        route = "ralriVel",
        arguments = listOf(
            navArgument("showedBottomSheet", NullableStringNavArg12.INSTANCE)
        )
    )

    /**
     * Names its key idRalriVel, as EditPersonalDataRalriVelDestination does, while
     * TicketDetailDestination spells it ralriVelId; keep each spelling when changing either side.
     */
    object MyTicketsDestination : Destination(
        route = "myTickets",
        arguments = listOf(
            navArgument("idRalriVel", NonNullStringNavArg5.INSTANCE)
        )
    )

    /**
     * documentNumber travels next to idRalriVel; each has its own builder instance, so their rules
     * can be changed independently of MyTicketsDestination.
     */
    object EditPersonalDataRalriVelDestination : Destination(
        route = "editPersonalDataRalriVel",
        arguments = listOf(
            navArgument("idRalriVel", NonNullStringNavArg6.INSTANCE),
            navArgument("documentNumber", NonNullStringNavArg7.INSTANCE)
        )
    )

    /**
     * First of four Empty objects in a row; they are equal in route and arguments and differ only
     * as distinct objects.
     */
    object FirstEmptyDestinationAfterEditPersonalData : Destination()

    object SecondEmptyDestinationAfterEditPersonalData : Destination()

    object ThirdEmptyDestinationAfterEditPersonalData : Destination()

    object FourthEmptyDestinationAfterEditPersonalData : Destination()

    object GalleryDetailDestination : Destination(
        route = "galleryDetail",
        arguments = listOf(
            navArgument("galleryId", StringNavArg1.INSTANCE)
        )
    )

    /**
     * Declares the same six names in the same order as RugbyPeltaVioLayoutDestination, but with
     * other builders; the last four are passed as plain values rather than INSTANCE fields, which
     * navArgument accepts as long as each is a NavArgumentBuilder.() -> Unit.
     */
    object LayoutDestination : Destination(
        route = "layoutScreen",
        arguments = listOf(
            navArgument("layoutType", NullableStringNavArg17.INSTANCE),
            navArgument("itemId", NullableStringNavArg18.INSTANCE),
            navArgument("teamId", NullableStringArgSetupOne),
            navArgument("competitionId", NullableStringArgSetupThree),
            navArgument("source", NullableStringArgSetupFive),
            navArgument("initialTab", NullableStringArgSetupSeven)
        )
    )

    /**
     * pageId here uses NON_NULL_STRING, not PageIdArg, so its rules may differ from the nullable
     * pageId of ComparatorPageDestination; tabBar is a required BoolType with no default.
     */
    object GenericDestination : Destination(
        route = "generic",
        arguments = listOf(
            navArgument("pageId", NON_NULL_STRING),
            navArgument("tabBar", TabBarArg.instance)
        )
    )

    object EmptyDestinationAfterGeneric : Destination()

    /**
     * predictionId is a required string with no default, so every navigation to this screen must
     * supply it.
     */
    object LegalBasesDestination : Destination(
        route = "legalBases",
        arguments = listOf(
            navArgument("predictionId", PredictionIdArg.instance)
        )
    )

    object EmptyDestinationAfterLegalBases : Destination()

    /**
     * Both flags default to false through their builders, so this destination can be opened with
     * neither argument given.
     */
    object LoginDruidDestination : Destination(
        route = "loginDruid",
        arguments = listOf(
            navArgument("isDeleteAccount", IsDeleteAccountDruidArg.instance),
            navArgument("isRegisterClick", IsRegisterClickArg.instance)
        )
    )

    object EmptyDestinationAfterLoginDruid : Destination()

    /**
     * isDeleteAccount defaults to false via IsDeleteAccountDspArg; isRegisterClick takes its rules
     * from NonNullBoolNavArg1, unlike the LoginDruid flag of the same name.
     */
    object LoginDspDestination : Destination(
        route = "loginDsp",
        arguments = listOf(
            navArgument("isDeleteAccount", IsDeleteAccountDspArg.instance),
            navArgument("isRegisterClick", NonNullBoolNavArg1.INSTANCE)
        )
    )

    object LoginUenoDestination : Destination(
        route = "loginUeno",
        arguments = listOf(
            navArgument("isRegisterClick", NonNullBoolNavArg2.INSTANCE)
        )
    )

    object LoginUnidyDestination : Destination(
        route = "loginUnidy",
        arguments = listOf(
            navArgument("isRegisterClick", NonNullBoolNavArg3.INSTANCE)
        )
    )

    object FirstEmptyDestinationAfterLoginUnidy : Destination()

    object SecondEmptyDestinationAfterLoginUnidy : Destination()

    object NewsDestination : Destination(
        route = "news",
        arguments = listOf(
            navArgument("newsId", NonNullStringNavArg2.INSTANCE),
            navArgument("variant", NullableStringNavArg7.INSTANCE)
        )
    )

    object FirstEmptyDestinationAfterNews : Destination()

    object SecondEmptyDestinationAfterNews : Destination()

    object PlayerDetailDestination : Destination(
        route = "playerDetail",
        arguments = listOf(
            navArgument("playerId", NonNullStringNavArg3.INSTANCE),
            navArgument("isListPlayers", NonNullBoolNavArg5.INSTANCE)
        )
    )

    object FirstEmptyDestinationAfterPlayerDetail : Destination()

    object SecondEmptyDestinationAfterPlayerDetail : Destination()

    object ProfileUnidyDestination : Destination(
        route = "profileUnidy",
        arguments = listOf(
            navArgument("actionType", NonNullStringNavArg4.INSTANCE)
        )
    )

    object EmptyDestinationAfterProfileUnidy : Destination()

    /**
     * Declares the six argument names of LayoutDestination in the same order, each through its own
     * INSTANCE builder; a change to one list is not mirrored in the other.
     */
    object RugbyPeltaVioLayoutDestination : Destination(
        route = "rugbyPeltaVioLayoutScreen",
        arguments = listOf(
            navArgument("layoutType", NullableStringNavArg10.INSTANCE),
            navArgument("itemId", NullableStringNavArg11.INSTANCE),
            navArgument("teamId", NullableStringNavArg13.INSTANCE),
            navArgument("competitionId", NullableStringNavArg14.INSTANCE),
            navArgument("source", NullableStringNavArg15.INSTANCE),
            navArgument("initialTab", NullableStringNavArg16.INSTANCE)
        )
    )

    object FirstEmptyDestinationAfterRugbyPeltaVio : Destination()

    object SecondEmptyDestinationAfterRugbyPeltaVio : Destination()

    object DranoLinWebViewDestination : Destination(
        route = "dranoLinWebViewScreen",
        arguments = listOf(
            navArgument("destinationUrl", NonNullStringNavArg8.INSTANCE)
        )
    )

    /**
     * teamId here has its own builder, separate from the teamId of TeamDetailSingleDestination and
     * the layout destinations, so its nullability is set independently.
     */
    object GarroZaDestination : Destination(
        route = "garroZa",
        arguments = listOf(
            navArgument("teamId", NonNullStringNavArg9.INSTANCE),
            navArgument("teamName", NonNullStringNavArg10.INSTANCE),
            navArgument("colorAccentTeam", NullableStringArgSetupTwo),
            navArgument("source", NullableStringArgSetupFour)
        )
    )

    /**
     * competitionId uses CompetitionIdArg, a nullable string with no default, so this screen
     * accepts the argument as null.
     */
    object TeamDetailSingleDestination : Destination(
        route = "teamDetailSingle",
        arguments = listOf(
            navArgument("source", NullableStringArgSetupSix),
            navArgument("teamId", NULLABLE_STRING),
            navArgument("competitionId", CompetitionIdArg.instance)
        )
    )

    /**
     * Both ids use required string builders with no defaults, so a navigation must carry
     * ralriVelId and ticketId together.
     */
    object TicketDetailDestination : Destination(
        route = "ticketDetail",
        arguments = listOf(
            navArgument("ralriVelId", RalriVelIdArg.instance),
            navArgument("ticketId", TicketIdArg.instance)
        )
    )

    object EmptyDestinationAfterTicketDetail : Destination()

    /**
     * layoutType comes from LayoutTypeArg, a nullable StringType, so the screen can be reached
     * with a null layout type.
     */
    object CalroLioDestination : Destination(
        route = "calroLioScreen",
        arguments = listOf(
            navArgument("layoutType", LayoutTypeArg.instance),
            navArgument("itemId", NullableStringNavArg1.INSTANCE)
        )
    )

    object VideoDestination : Destination(
        route = "video",
        arguments = listOf(
            navArgument("videoId", NonNullStringNavArg1.INSTANCE)
        )
    )

    /**
     * url and title take builders named for an empty default, and isLinkFromNavbar is spelled
     * unlike the isFromNavBar of other destinations, so readers must use this exact name.
     */
    object WebViewModuleDestination : Destination(
        route = "webviewmodule",
        arguments = listOf(
            navArgument("url", StringNavArgWithEmptyDefault1.INSTANCE),
            navArgument("title", StringNavArgWithEmptyDefault2.INSTANCE),
            navArgument("isLinkFromNavbar", NonNullBoolNavArg4.INSTANCE)
        )
    )
}
