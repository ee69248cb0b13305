/*
 * Maps a PushMessage to an AcoMessage in two ways that differ only in the first argument,
 * notification or inAppMsg. Content and both category fields are copied unchanged.
 */
package com.eltera.acosdk.push.impl

import com.eltera.acosdk.push.api.AcoMessage
import com.eltera.acosdk.push.api.PushMessage

fun PushMessage.toAcoNotification(): AcoMessage =
    AcoMessage(notification, content, messageCategory, messageSubcategory)

fun PushMessage.toAcoMessage(): AcoMessage =
    AcoMessage(inAppMsg, content, messageCategory, messageSubcategory)
