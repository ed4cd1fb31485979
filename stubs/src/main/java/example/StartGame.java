/*
 * Not part of the mod: a short example start on the stand-in in stubs/. loadMod does the loader's
 * part for a single-player client; main then lets one survival player join, play a few seconds,
 * take a hit and see one GUI frame, and prints what came of it.
 */
package example;

import com.misaza.armorrebalance.ArmorRebalanceMod;
import com.misaza.armorrebalance.armor.ArmorManager;
import com.misaza.armorrebalance.mana.ManaApi;

import com.mojang.blaze3d.platform.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

public final class StartGame {
    /** What each creative tab received when the mod was loaded. */
    public static final Map<ResourceLocation, List<Item>> TAB_CONTENTS = new LinkedHashMap<>();

    private StartGame() {
    }

    public static void main(String[] args) throws Exception {
        loadMod(Path.of("target", "run"));

        // Vanilla gives an iron helmet and chestplate 2 + 6 armor points.
        ServerPlayer player = joinPlayer("minecraft:iron_helmet", "minecraft:iron_chestplate");
        player.setAttributeValue(Attributes.f_22284_, 8.0D);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        for (int tick = 0; tick < 60; tick++) {
            player.tick();
        }
        System.out.println("Armor total: " + ArmorManager.getArmor(player));

        float health = player.getHealth();
        player.hurt(new DamageSource(), 10.0F);
        System.out.println("A hit of 10 dealt: " + (health - player.getHealth()));
        System.out.println("Mana: " + ManaApi.getMana(player) + " / " + ManaApi.getMaxMana(player));

        System.out.println("GUI frame:");
        Minecraft.m_91087_().renderGuiFrame(new Window(427, 240)).getLines().forEach(line -> System.out.println("  " + line));
    }

    /**
     * The loader's part: sets the game folder, constructs the mod, registers each of its
     * EventBusSubscriber classes for the client on the bus it names, then posts the item registry
     * event, common setup and the creative tab contents on the mod bus.
     */
    public static void loadMod(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new ArmorRebalanceMod();

        for (Class<?> type : modClasses()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        modBus.post(new RegisterEvent(BuiltInRegistries.f_257033_));
        modBus.post(new FMLCommonSetupEvent());
        for (ResourceLocation tab : CreativeModeTabs.TABS) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TAB_CONTENTS.put(tab, event.getEntries());
        }
    }

    /**
     * A survival player joins the server wearing the given items in its armor slots; the client's
     * LocalPlayer is the same player.
     */
    public static ServerPlayer joinPlayer(String... armorIds) {
        UUID id = UUID.randomUUID();
        ServerPlayer player = new ServerPlayer(new Level(false), id);
        for (int slot = 0; slot < armorIds.length; slot++) {
            player.setArmorSlot(slot, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(armorIds[slot]))));
        }
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true), id);
        player.m_9236_().addFreshEntity(player);
        return player;
    }

    /** The mod's classes, found as the loader finds them: by walking its package. */
    private static List<Class<?>> modClasses() throws Exception {
        Path root = Path.of(ArmorRebalanceMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(ArmorRebalanceMod.class.getPackageName().replace('.', File.separatorChar)))) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, StartGame.class.getClassLoader()));
            }
        }
        return classes;
    }
}
