/*
 * Error messages for program, widget, sponsor, leaderboard and current-user lookups, plus
 * brace-wrapped placeholder tokens for program, widget kind, widget id, leaderboard and profile
 * ids.
 */
package com.melmetix.widget

const val INVALID_PROGRAM_ID = "invalid program ID"

const val PROGRAM_TIMELINE_URL_ERROR = "Program TimeLine Url is Null"

const val PROGRAM_WIDGETS_URL_ERROR = "Program Widgets Url is Null"

const val SPONSOR_URL_NOT_FOUND_ERROR = "Sponsor Url not found"

const val LEADERBOARD_URL_NOT_FOUND_ERROR = "LeaderBoard Url is Null"

const val NO_CURRENT_USER = "No Current User"

const val WIDGET_ATTRIBUTES = "widget_attribute"

/**
 * Same value, -1, as RecyclerView.NO_POSITION, meaning no adapter position.
 */
const val RECYCLER_NO_POSITION = -1

/**
 * The braces are part of each token, so a literal string replace swaps the whole placeholder.
 */
const val TEMPLATE_PROGRAM_ID = "{program_id}"

const val TEMPLATE_WIDGET_KIND = "{kind}"

const val TEMPLATE_WIDGET_ID = "{id}"

const val TEMPLATE_LEADER_BOARD_ID = "{leaderboard_id}"

const val TEMPLATE_PROFILE_ID = "{profile_id}"
