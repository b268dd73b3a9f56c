// Stand-in for Mojang Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException, written from the mod's calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(CommandExceptionType type, Message message) {
        super(message.getString(), null, false, false);
    }
}
