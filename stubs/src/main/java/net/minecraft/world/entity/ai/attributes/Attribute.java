/* Stand-in for Minecraft's Attribute (not the game): an entity attribute, told apart by identity. */
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
