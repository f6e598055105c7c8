/*
 * Appends an int and a suffix, then returns the builder's text. Also adapts
 * ConsentsAllDruidViewModel by passing the error code to FirebaseSessionsRegistrar.c.
 */
package androidx.compose.runtime;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ConsentsAllDruidViewModel;
import components.ErrorCode;

public final class a_2 implements ConsentsAllDruidViewModel {
    public static String b(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public Object a(ErrorCode errorCode) {
        return FirebaseSessionsRegistrar.c(errorCode);
    }
}
