/*
 * Gson type token whose type lets gson deserialize JSON into ImageResource.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.ImageResource

internal class ImageResourceTypeToken : TypeToken<ImageResource>()
