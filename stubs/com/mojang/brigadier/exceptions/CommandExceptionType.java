// Stand-in for Mojang Brigadier's com.mojang.brigadier.exceptions.CommandExceptionType, written from the mod's calls.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
