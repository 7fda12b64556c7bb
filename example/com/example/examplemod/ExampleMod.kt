/*
 * Sets up a sample mod using fishlib's config, packet, datapack, Jade, one-of codec and
 * integration parts. Constructing ExampleMod initializes the config, registers the mod's packets
 * and enabled integrations, and adds a data-gathering listener. That listener keeps the event's
 * datapack provider and fills language with tooltip keys. Packet handlers and othermod's
 * integration log into the shared events list, which main and the tests read back.
 */
package com.example.examplemod

import com.callenia.fishlib.config.*
import com.callenia.fishlib.config.HelperConfig.Companion.bind
import com.callenia.fishlib.datagen.*
import com.callenia.fishlib.integration.*
import com.callenia.fishlib.integration.jade.*
import com.callenia.fishlib.network.*
import com.callenia.fishlib.network.base.*
import com.callenia.fishlib.util.keyBuilder.*
import com.callenia.fishlib.util.oneOf.CodecFieldOneOf2
import com.mojang.serialization.Codec
import net.minecraft.core.Registry
import net.minecraft.data.worldgen.BootstrapContext
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.*
import net.minecraft.network.chat.Component
import net.minecraft.network.codec.StreamCodec
import net.minecraft.resources.*
import net.neoforged.fml.ModContainer
import net.neoforged.fml.config.ModConfig
import net.neoforged.neoforge.common.*
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider
import net.neoforged.neoforge.data.event.GatherDataEvent
import net.neoforged.neoforge.network.handling.IPayloadContext
import snownee.jade.api.*
import snownee.jade.api.config.IPluginConfig

/** A small caller mod of fishlib: it uses each job once. */
class ExampleMod(container: ModContainer) {
    var datapack: DatapackBuiltinEntriesProvider? = null
    val language = LinkedHashMap<String, String>()

    init {
        ExampleConfig.helper.init(container)
        InitializerPacket.invoke(container)
        InitializerIntegration.invoke(container)
        container.eventBus.addListener<GatherDataEvent> { event ->
            datapack = event.datapack()
            // Branches record entries only inside this block, giving
            // tooltip.examplemod.speed=Speed, tooltip.examplemod.fish.cod=Cod and
            // tooltip.examplemod.fish.salmon=Salmon. This works because branch keeps no segment
            // and section adds fish only within its own block.
            ContainerDataGen.with("en_us", language::put) {
                BuilderDataGen(null, false).addStr("tooltip.examplemod")
                    .branch("speed", "Speed")
                    .section("fish") { it.branch("cod", "Cod").branch("salmon", "Salmon") }
            }
        }
    }
}

/** What the mod's packet handlers and integrations did, in order. */
val events = mutableListOf<String>()

object ExampleConfig {
    // Takes a reference to SPEC, not its value, so SPEC, whose builder binds into helper, can be
    // declared after it.
    val helper = HelperConfig(::SPEC)
    // Path general.speed, default 3, bound to speed by name; registered as examplemod/common.toml.
    val SPEC: ModConfigSpec by spec(ModConfig.Type.COMMON) {
        section("general") { define("speed", 3).bind(helper) }
    }
    var speed: Int by helper
}

/**
 * Sends a packet as the single int that read gives and rebuilds it with create, so PacketSync(7)
 * travels as 7.
 */
fun <P> intCodec(create: (Int) -> P, read: (P) -> Int) = object : StreamCodec<RegistryFriendlyByteBuf, P> {
    override fun decode(buffer: RegistryFriendlyByteBuf) = create(buffer.readInt())
    override fun encode(buffer: RegistryFriendlyByteBuf, value: P) {
        buffer.writeInt(read(value))
    }
}

@FishNetworkPacket("sync")
data class PacketSync(val fish: Int) : BPacketGeneric {
    override fun handle(context: IPayloadContext) { events += "sync $fish" }

    companion object { @PacketStreamCodec val CODEC = intCodec(::PacketSync, PacketSync::fish) }
}

@FishNetworkPacket("catch")
data class PacketCatch(val fish: Int) : CPacketGeneric {
    override fun handle(context: IPayloadContext) { events += "caught $fish" }

    companion object { @PacketStreamCodec val CODEC = intCodec(::PacketCatch, PacketCatch::fish) }
}

@FishNetworkPacket("bite")
data class PacketBite(val fish: Int) : SPacketGeneric {
    override fun handle(context: IPayloadContext) { events += "bite $fish" }

    companion object { @PacketStreamCodec val CODEC = intCodec(::PacketBite, PacketBite::fish) }
}

val REGISTRY_FISH: ResourceKey<Registry<String>> =
    ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("examplemod", "fish"))

@ProviderObject
object ProviderFish : ProviderDatapack<String>("examplemod", REGISTRY_FISH) {
    override fun BootstrapContext<String>.bootstrap() {
        register(key("cod"), "Cod")
        register(key("salmon"), "Salmon")
    }
}

/** Tooltip lines under `tooltip.examplemod`, sent to [target]. */
class BuilderTooltip(original: BuilderGeneric<BuilderTooltip>?, target: (Component) -> Any, snapshot: Boolean) :
    BuilderAdder<BuilderTooltip>(original, target, snapshot) {
    override fun cloneBuilder() = BuilderTooltip(this, target, false)
}

val UID_TANK: ResourceLocation = ResourceLocation.fromNamespaceAndPath("examplemod", "fish_tank")

/**
 * Each entry writes into its own compound named after it in lowercase, giving {fish={count=3},
 * water={count=80}}.
 */
enum class ProviderTank(override val provider: (CompoundTag, BlockAccessor) -> Unit) : IObjectedProvider<BlockAccessor> {
    FISH({ data, _ -> data.putInt("count", 3) }),
    WATER({ data, _ -> data.putInt("count", 80) }),
}

/**
 * Entry names must match ProviderTank's, since each entry reads the compound named after itself
 * and a missing one throws IllegalArgumentException.
 */
enum class AppenderTank : IObjectedAppenderBlock, TooltipAppender {
    FISH, WATER;

    override val appender get() = this
    override val id get() = UID_TANK

    override fun add(accessor: BlockAccessor, tooltip: ITooltip, config: IPluginConfig, data: CompoundTag) {
        BuilderTooltip(null, tooltip::add, false).addStr("tooltip.examplemod")
            .buildInto(name.lowercase()) { it.append(": ${data.getInt("count")}") }
    }
}

/**
 * Reads and writes the bait field as an int or a string, trying the int codec first.
 */
val FIELD_BAIT = CodecFieldOneOf2("bait", Codec.INT, Codec.STRING)

interface PointFishing {
    fun describe(): String
}

interface PointOther

@BeanIntegration("jade", PointFishing::class)
object IntegrationJade : PointFishing {
    override fun describe() = "fish tank tooltips on"
}

/**
 * othermod is never loaded, so this object is never created and its init never logs.
 */
@BeanIntegration("othermod", PointOther::class)
object IntegrationOther : PointOther {
    init { events += "othermod integration loaded" }
}
