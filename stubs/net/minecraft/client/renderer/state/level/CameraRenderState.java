// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.CameraRenderState, written from the mod's calls.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.phys.Vec3;

public class CameraRenderState {
    public Vec3 pos = Vec3.ZERO;
}
