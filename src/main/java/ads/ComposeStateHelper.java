/*
 * Static helpers that bundle repeated call sequences: writing two int entries into a map, closing
 * a fixed run of Compose groups around a node, and storing a wrapped key and value in a
 * SavedStateHandle under a separate state key.
 */
package ads;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import validation.InputFormWrapper;

public final class ComposeStateHelper {

    public static void putEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // When firstKey equals secondKey, the second put overwrites the first, so only secondValue
        // remains.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Ends two replaceable groups, the node, then two more groups, so callers must have opened
     * them in that nesting order or the composer's group stack gets out of step.
     */
    public static void endGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static void putWrappedValue(InputFormWrapper inputFormWrapper, String key, Integer value, SavedStateHandle savedStateHandle, String stateKey) {
        Object input;
        // null check on the receiver
        inputFormWrapper.getClass();
        input = InputFormWrapper.create(key, value);
        savedStateHandle.set(stateKey, input);
    }
}
