package app.ui;

import a1.o4_2;
import a1.r_2;
import a1.s3_2;

import dm.o0_2;

import h0.a2_2;
import h0.y1_2;

import p1.m_2;

import t2.e_2;

public abstract class SampleComposables {
    public static final void ShowFirstSample(int rawResId, r_2 composer, int changed) {
        r_2 $composer = composer.h(1732249984);
        int $dirty = changed;
        // No caller bits in the low slot, so the slot is computed here: 4 when
        // $composer.c(rawResId) is true, else 2.
        if ((changed & 0xE) == 0) {
            $dirty = changed | ($composer.c(rawResId) ? 4 : 2);
        }
        // Skipping needs the slot at 2, the value set when c returned false, and $composer.i()
        // true.
        if (($dirty & 0xB) != 2 || !$composer.i()) {
            a2_2.a(y1_2.i(y1_2.h(m_2.a_5, 0.0F, 1, null), e_2.a(rawResId, $composer, $dirty & 0xE)), $composer, 0);
        } else {
            $composer.K();
        }
        o4_2 $this$endRestartGroup$iv = $composer.k();
        if ($this$endRestartGroup$iv != null) {
            // The lambda captures the caller's changed, not $dirty, so a rerun computes the slot
            // again.
            $this$endRestartGroup$iv.a((nextComposer, force) -> ShowFirstSampleWithDefaults(rawResId, changed, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final o0_2 ShowFirstSampleWithDefaults(int rawResId, int changed, r_2 $composer, int $changed) {
        // Bit 0 is forced on before s3_2.a; for example, changed 0 becomes 1.
        final int composerArg = s3_2.a(changed | 1);
        ShowFirstSample(rawResId, $composer, composerArg);
        return o0_2.a;
    }

    public static final void ShowSizedSample(float widthFraction, r_2 composer, int changed) {
        r_2 $composer = composer.h(-838758317);
        int $dirty = changed;
        if ((changed & 0xE) == 0) {
            // Same slot scheme as above: 4 when $composer.b(widthFraction) is true, else 2.
            $dirty = changed | ($composer.b(widthFraction) ? 4 : 2);
        }
        if (($dirty & 0xB) != 2 || !$composer.i()) {
            a2_2.a(y1_2.i(y1_2.h(m_2.a_5, 0.0F, 1, null), widthFraction), $composer, 0);
        } else {
            $composer.K();
        }
        o4_2 $this$endRestartGroup$iv = $composer.k();
        if ($this$endRestartGroup$iv != null) {
            $this$endRestartGroup$iv.a((nextComposer, force) -> ShowSizedSampleWithDefaults(widthFraction, changed, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final o0_2 ShowSizedSampleWithDefaults(float widthFraction, int changed, r_2 $composer, int $changed) {
        final int composerArg = s3_2.a(changed | 1);
        ShowSizedSample(widthFraction, $composer, composerArg);
        return o0_2.a;
    }
}
