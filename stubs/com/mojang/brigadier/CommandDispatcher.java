// Stand-in for Mojang Brigadier's com.mojang.brigadier.CommandDispatcher, written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** Keeps the command tree and runs a command string by walking its literal words down the tree. */
public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    /**
     * This stub matches only space-separated literal words; Brigadier also parses argument nodes,
     * follows redirects and marks where in the input parsing failed.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = word.isEmpty() ? null : node.getChild(word);
            if (node == null) throw UNKNOWN_COMMAND.create();
        }
        if (node == root || node.getCommand() == null) throw UNKNOWN_COMMAND.create();
        return node.getCommand().run(new CommandContext<>(source, input));
    }
}
