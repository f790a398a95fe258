/*
 * Wraps one call to SettingsFragment.composeNavGraph in a one-argument function. At construction
 * it stores the view model, the host fragment, the fragment scope and seven further objects. On
 * each invoke it passes all of these, unchanged, followed by the argument cast to h1_2. It returns
 * whatever composeNavGraph returns.
 */
package lib.editors.gcells.ui.fragments.cells.settings;

import a1.j2_2;
import a1.z5_2;

import kotlin.jvm.functions.Function1;

import lib.editors.gbase.ui.fragments.base.FragmentScope;
import lib.editors.gcells.viewmodels.LocaleSettingsViewModel;

import s5.h1_2;

/**
 * Implements the raw Function1 type, so invoke both takes and returns Object.
 */
public final class CellSettingsInvoker implements Function1
{
    public final LocaleSettingsViewModel viewModel;
    public final SettingsFragment host;
    public final FragmentScope fragmentScope;
    public final z5_2 flowA;
    public final z5_2 flowB;
    public final z5_2 flowC;
    public final z5_2 flowD;
    public final z5_2 flowE;
    public final j2_2 flowF;
    public final z5_2 flowG;

    public CellSettingsInvoker(LocaleSettingsViewModel viewModel,
                               SettingsFragment host,
                               FragmentScope fragmentScope,
                               z5_2 flowA,
                               z5_2 flowB,
                               z5_2 flowC,
                               z5_2 flowD,
                               z5_2 flowE,
                               j2_2 flowF,
                               z5_2 flowG)
    {
        // The fields are final, so every invoke reuses this same set of objects.
        this.viewModel = viewModel;
        this.host = host;
        this.fragmentScope = fragmentScope;
        this.flowA = flowA;
        this.flowB = flowB;
        this.flowC = flowC;
        this.flowD = flowD;
        this.flowE = flowE;
        this.flowF = flowF;
        this.flowG = flowG;
    }

    /**
     * If the argument is not an h1_2, the cast throws ClassCastException before composeNavGraph
     * runs.
     */
    @Override
    public final Object invoke(Object controller)
    {
        return SettingsFragment.composeNavGraph(viewModel,
                host,
                fragmentScope,
                flowA,
                flowB,
                flowC,
                flowD,
                flowE,
                flowF,
                flowG,
                (h1_2) controller);
    }
}
