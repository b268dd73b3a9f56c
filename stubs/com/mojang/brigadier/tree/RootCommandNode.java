// Stand-in for Mojang Brigadier's com.mojang.brigadier.tree.RootCommandNode, written from the mod's calls.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null);
    }

    @Override
    public String getName() {
        return "";
    }
}
