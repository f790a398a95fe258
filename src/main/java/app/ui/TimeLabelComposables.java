package app.ui;

import a1.o4_2;
import a1.r_2;
import a1.s3_2;

import dm.o0_2;

import h0.y1_2;

import p1.m_2;

import theme.ThemeColorsKt;

import w0.j9_2;
import w0.m6_2;

import w1.o3_2;

public abstract class TimeLabelComposables {
    public static final void ShowTimedIndicator(long l, r_2 composer, int changed, int defaultsMask) {
        long indicatorColor = l;
        r_2 $composer = composer.h(867615106);
        int $dirty = changed;
        if ((changed & 0xE) == 0) {
            // When bit 0 of defaultsMask is set, l is never compared, because the theme color
            // replaces it.
            $dirty = changed | ((defaultsMask & 1) == 0 && $composer.d(l) ? 4 : 2);
        }
        if (($dirty & 0xB) != 2 || !$composer.i()) {
            $composer.F();
            // Defaults are resolved only when bit 0 of changed is clear or $composer.O() is true;
            // otherwise K() is called.
            if ((changed & 1) == 0 || $composer.O()) {
                if ((defaultsMask & 1) != 0) {
                    indicatorColor = ThemeColorsKt.getDialogContentColor(m6_2.a.a($composer, m6_2.b), $composer, 0);
                    // -15 is ~0xE, which clears the color's slot once the default replaces it.
                    $dirty &= -15;
                }
            } else {
                $composer.K();
                if ((defaultsMask & 1) != 0) {
                    $dirty &= -15;
                }
            }
            $composer.w();
            m_2 iconModifier = y1_2.u(m_2.a_5, k3.i_2.x(36));
            long base = ThemeColorsKt.getDisabledContentColor(m6_2.a.a($composer, m6_2.b), $composer, 0);
            int anyTime = o3_2.a.b();
            // The shift moves the color slot from bits 1..3 to bits 4..6; for example, 4 becomes
            // 32.
            j9_2.p(iconModifier, indicatorColor, k3.i_2.x(3), base, anyTime, $composer, (($dirty << 3) & 0x70) | 0x186, 0);
        } else {
            $composer.K();
        }
        o4_2 $this$endRestartGroup$iv = $composer.k();
        if ($this$endRestartGroup$iv == null) {
            return;
        }
        // Copied into a final local for the capture; defaultsMask goes along too, so a rerun
        // resolves the default again.
        final long j = indicatorColor;
        $this$endRestartGroup$iv.a((nextComposer, force) -> ShowTimedIndicatorWithDefaults(j, changed, defaultsMask, (r_2) nextComposer, (Integer) force));
    }

    private static final o0_2 ShowTimedIndicatorWithDefaults(long l, int changed, int defaultsMask, r_2 $composer, int $changed) {
        final int composerArg = s3_2.a(changed | 1);
        ShowTimedIndicator(l, $composer, composerArg, defaultsMask);
        return o0_2.a;
    }
}
