package app.ui;

import a1.o4_2;
import a1.r_2;
import a1.s3_2;

import dm.o0_2;

import p1.m_2;

import res.R;

import t2.a_2;

import w0.g3_2;

public abstract class IconComposables {
    public static final void ShowIcon(m_2 modifier, float f, r_2 composer, int changed, int defaultsMask) {
        m_2 iconModifier = modifier;
        float iconDensity = f;
        r_2 $composer = composer.h(730142114);
        int $dirty = changed;
        // Bit 0 of defaultsMask puts 6 in the modifier slot without comparing, because m_2.a_5
        // replaces it below.
        if ((defaultsMask & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 0xE) == 0) {
            $dirty |= $composer.U(modifier) ? 4 : 2;
        }
        // Bit 1 of defaultsMask does the same for f in bits 4..6: 0x30 is set, or else 32 or 16
        // from $composer.b(f).
        if ((defaultsMask & 2) != 0) {
            $dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            $dirty |= $composer.b(f) ? 32 : 16;
        }
        // 0x5B masks both slots plus bit 0; 18 is 2 plus 16, the values set when U and b both
        // return false.
        if (($dirty & 0x5B) != 18 || !$composer.i()) {
            if ((defaultsMask & 1) != 0) {
                iconModifier = m_2.a_5;
            }
            if ((defaultsMask & 2) != 0) {
                iconDensity = k3.i_2.x(0);
            }
            // ($dirty << 6) & 0x1C00 moves the density slot to bits 10..12; for example, 32
            // becomes 2048.
            g3_2.b(iconModifier, a_2.a(R.color.divider, $composer, 0), 0.0F, iconDensity, $composer, ($dirty & 0xE) | (($dirty << 6) & 0x1C00), 4);
        } else {
            $composer.K();
        }
        o4_2 $this$endRestartGroup$iv = $composer.k();
        if ($this$endRestartGroup$iv == null) {
            return;
        }
        // Captures the resolved values; defaultsMask is passed too, so defaults are applied again
        // on a rerun.
        final m_2 finalModifier = iconModifier;
        final float finalDensity = iconDensity;
        $this$endRestartGroup$iv.a((nextComposer, force) -> ShowIconWithDefaults(finalModifier, finalDensity, changed, defaultsMask, (r_2) nextComposer, (Integer) force));
    }

    private static final o0_2 ShowIconWithDefaults(m_2 modifier, float f, int changed, int defaultsMask, r_2 $composer, int $changed) {
        final int composerArg = s3_2.a(changed | 1);
        ShowIcon(modifier, f, $composer, composerArg, defaultsMask);
        return o0_2.a;
    }
}
