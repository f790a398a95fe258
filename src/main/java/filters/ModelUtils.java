/*
 * Normalizes a Model by returning ModelCopier.copy of it with fixed arguments. The public method
 * only forwards to a private one.
 */
package filters;

import model.Model;
import model.ModelCopier;

public abstract class ModelUtils {

    /**
     * Proxy method delegating to {@link #normalizeImpl(Model)}.
     */
    public static final Model normalize(Model model) {
        return normalizeImpl(model);
    }

    private static final Model normalizeImpl(Model model) {
        return ModelCopier.copy(model, false, 1, null);
    }


}
