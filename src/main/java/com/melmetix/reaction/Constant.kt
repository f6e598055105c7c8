/*
 * Defines brace-wrapped tokens for reaction URL templates and fixed message strings for missing
 * reaction space IDs and null reaction URLs.
 */
package com.melmetix.reaction

const val TEMPLATE_REACTION_SPACE_ID = "{reaction_space_id}"

const val REACTION_PACK_ID = "{reaction_pack_id}"

const val USER_REACTION_ID = "{user_reaction_id}"


const val PROVIDE_REACTION_SPACE_ID = "Please provide value of ReactionSpaceId or TargetGroupId"

const val NO_REACTION_SPACE_FOUND = "No Reaction Space Found for the provided ID"
const val REACTION_SPACE_ID_ERROR= "Reaction Space Id is null"
const val USER_REACTION_COUNT_URL_NULL= "User Reaction Count Url is null"
const val USER_REACTION_DETAIL_URL_NULL= "User Reaction Detail Url is null"
const val USER_REACTION_URL_NULL= "User Reaction Url is null"
