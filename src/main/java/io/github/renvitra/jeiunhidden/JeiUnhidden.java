/*
 * Declares the client-only mod and holds the mod id that the JEI plugin uses to build its
 * identifier.
 */
package io.github.renvitra.jeiunhidden;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

@Mod(value = JeiUnhidden.MOD_ID, dist = Dist.CLIENT)
public final class JeiUnhidden {
    public static final String MOD_ID = "jei_unhidden";
}
