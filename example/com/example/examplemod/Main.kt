/*
 * Loads jade and the example mod into ModList and sets the mod up. It then does by hand what the
 * loader and Jade would: posting payload and data events and calling the tank's providers and
 * appenders. Host's members are set up in declaration order on its first use, which main forces
 * through with(Host) before any step.
 */
package com.example.examplemod

import com.callenia.fishlib.config.HelperConfig.Companion.configValue
import com.callenia.fishlib.integration.InitializerIntegration
import com.callenia.fishlib.integration.jade.WrapperObjectedProvider
import com.callenia.fishlib.util.oneOf.OneOf2
import com.mojang.serialization.*
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import net.minecraft.data.DataGenerator
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.block.Block
import net.neoforged.fml.*
import net.neoforged.neoforge.data.event.GatherDataEvent
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent
import net.neoforged.neoforge.network.handling.IPayloadContext
import snownee.jade.api.*
import snownee.jade.api.config.IPluginConfig

/** The host's part: Jade and the example mod loaded into the stand-in loader, the mod set up. */
object Host {
    /**
     * packageName selects the classes the mod's scan data holds; the tests load testmod from
     * several packages this way.
     */
    fun load(modId: String, packageName: String) = ModContainer(modId).also { ModList.get().load(it, packageName) }

    /**
     * Must come before ExampleMod is built, since integrations are kept only for mods already
     * loaded when it scans.
     */
    val jade = load("jade", "snownee.jade")
    val container = load("examplemod", "com.example.examplemod")
    val mod = ExampleMod(container)
    val context = object : IPayloadContext {}
    private val ops = JavaOps.INSTANCE

    /** The mod's packet registrations by type id, once the payload event is posted on its bus. */
    fun registrations(container: ModContainer) =
        container.eventBus.post(RegisterPayloadHandlersEvent()).registrar("fishlib").registrations.associateBy { it.type.id.toString() }

    /**
     * A fresh event on each call; datapack() on it throws NullPointerException for a mod that is
     * not in ModList.
     */
    fun gatherData(container: ModContainer) = GatherDataEvent(container, DataGenerator(Path.of("generated")), CompletableFuture.completedFuture(null))

    fun accessor(data: CompoundTag) = object : BlockAccessor {
        override fun getServerData() = data
        // This block name shows up in the error when an appender finds no compound for its entry.
        override fun getBlock() = Block("block.examplemod.fish_tank")
    }

    /** What Jade does on the client: each appender of the tank adds its lines. */
    fun tooltip(data: CompoundTag) = mutableListOf<String>().also { lines ->
        AppenderTank.entries.forEach { it.appendTooltip({ line -> lines += line.string }, accessor(data), object : IPluginConfig {}) }
    }

    /**
     * Builds onto an empty map; result().get() throws when encoding the field failed.
     */
    fun <A> MapCodec<A>.encodeMap(value: A) = encode(value, ops, ops.mapBuilder()).build(mapOf<String, Any>()).result().get()

    fun <A> MapCodec<A>.decodeMap(map: Any) = decode(ops, MapLike { (map as Map<*, *>)[it] })
}

/** Posts the events and calls what Jade would, printing a result per job. */
fun main() = with(Host) {
    ExampleConfig.speed = 5
    // single() throws unless the mod registered exactly one config.
    val config = container.configs.single()
    println("config: speed = ${ExampleConfig.speed} at ${ExampleConfig::speed.configValue?.path}, file ${config.fileName} (${config.type})")

    val registrations = registrations(container)
    for (packet in listOf(PacketSync(7), PacketCatch(8), PacketBite(9))) {
        val registration = registrations.getValue(packet.type().id.toString())
        // send returns the packet as received, equal to the one sent, and the handler's log line
        // is then the last entry of events.
        println("packet: ${registration.type.id} ${registration.direction}, received ${registration.send(packet, context)}, handled: ${events.last()}")
    }

    container.eventBus.post(gatherData(container))
    println("datapack: ${mod.datapack?.entries}")
    println("language: ${mod.language}")

    val data = CompoundTag()
    // Fills data as the server side would, one compound per ProviderTank entry, which the
    // appenders then read.
    WrapperObjectedProvider.create(UID_TANK, ProviderTank::class.java).appendServerData(data, accessor(data))
    println("jade: server data $data, tooltip ${tooltip(data)}")

    val encoded = FIELD_BAIT.encodeMap(OneOf2.b("worm"))
    println("one-of: encoded $encoded, decoded ${FIELD_BAIT.decodeMap(encoded).result().get().flatMap({ "int $it" }, { "string $it" })}")

    println("integrations: jade ${InitializerIntegration[PointFishing::class]?.describe()}, othermod ${InitializerIntegration[PointOther::class]}")
}
