package com.ixsafen.blazesdk.utils

import android.os.Parcelable

/** A style or model the SDK hands to its players through an intent, and copies deeply. */
interface BlazeParcelable : Parcelable
