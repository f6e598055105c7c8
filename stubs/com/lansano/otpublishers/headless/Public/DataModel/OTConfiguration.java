// Stand-in (consent SDK): UI configuration handed to the preference centre; the stand-in reads nothing from it.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTConfiguration {
}
