/*
 * Registers network payloads for a mod once its RegisterPayloadHandlersEvent fires. The mod's own
 * file is scanned for classes annotated with FishNetworkPacket, and each gets a payload type id
 * built from the mod id and the annotation's value. Each class is then registered with the
 * direction its base class selects. Codecs come from a lazily built map of @PacketStreamCodec
 * properties gathered from all loaded mods, with the class's first static property as the
 * fallback. Types is shared between init and register, and register only works for a class after
 * init has stored that class's entry.
 */
package com.callenia.fishlib.network

import com.callenia.fishlib.network.base.BPacketGeneric
import com.callenia.fishlib.network.base.CPacketGeneric
import com.callenia.fishlib.network.base.PacketGeneric
import com.callenia.fishlib.network.base.SPacketGeneric
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.staticProperties
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.network.codec.StreamCodec
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.minecraft.resources.ResourceLocation
import net.neoforged.fml.ModContainer
import net.neoforged.fml.ModList
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent
import net.neoforged.neoforge.network.handling.IPayloadHandler
import net.neoforged.neoforgespi.language.ModFileScanData
import org.objectweb.asm.Type

object InitializerPacket {

    /**
     * Only attaches a listener, so nothing is registered until the event fires. A container
     * without an event bus adds nothing.
     */
    fun invoke(containerMod: ModContainer) {
        containerMod.eventBus?.addListener<RegisterPayloadHandlersEvent> {
            init(it, containerMod.modId)
        }
    }

    /**
     * Entries are never removed. If a later mod or event run annotates the same class, the id
     * stored first is kept.
     */
    internal val Types = HashMap<String, CustomPacketPayload.Type<out PacketGeneric>>()

    // Codecs marked with @PacketStreamCodec in any loaded mod, keyed by packet class
    private val dataStreamCodec by lazy {
        // Scans every loaded mod, not only the one being initialized. If two codecs map to the
        // same packet class, toMap keeps the last one.
        ModList.get().allScanData.asSequence()
            .flatMap { it.annotations }
            .filter { Type.getType(PacketStreamCodec::class.java) == it.annotationType() }
            .mapNotNull { it.readStreamCodec() }
            .toMap()
    }

    private fun init(event: RegisterPayloadHandlersEvent, modID: String) {
        // Every packet shares the registrar for "fishlib", even though its id uses the calling
        // mod's namespace.
        val registrar = event.registrar("fishlib")
        val clazzTypePacket = Type.getType(FishNetworkPacket::class.java)
        (ModList.get().getModFileById(modID) ?: return).file.scanResult.annotations
            .filter { clazzTypePacket == it.annotationType() }
            .map { annotation ->
                val type = annotation.annotationData()["value"] as String
                // Loads the class while scanning, so a class that cannot be found throws and stops
                // the rest of registration.
                val clazz = Class.forName(annotation.clazz().className)
                type to clazz.kotlin
            }
            .forEach { (type, clazz) ->
                val nameClass = clazz.qualifiedName ?: return@forEach
                // Each class keeps the first type id it got, keyed by its full name.
                Types.putIfAbsent(
                    nameClass,
                    CustomPacketPayload.Type(
                        ResourceLocation.fromNamespaceAndPath(modID, type)
                    )
                )

                // Branches are tried in order, so a class matching several bases is registered
                // only under the first. A class matching none is skipped, but its Types entry
                // stays.
                when {
                    clazz.isSubclassOf(BPacketGeneric::class) -> {
                        register(
                            clazz as KClass<BPacketGeneric>, registrar::playBidirectional
                        ) { packetBPG, context -> packetBPG.handle(context) }
                    }

                    clazz.isSubclassOf(CPacketGeneric::class) -> {
                        register(
                            clazz as KClass<CPacketGeneric>, registrar::playToServer
                        ) { packetCPG, context -> packetCPG.handle(context) }
                    }

                    clazz.isSubclassOf(SPacketGeneric::class) -> {
                        register(
                            clazz as KClass<SPacketGeneric>, registrar::playToClient
                        ) { packetSPG, context -> packetSPG.handle(context) }
                    }

                    else -> return@forEach
                }
            }
    }


    private fun <TPacket : PacketGeneric> register(
        clazz: KClass<TPacket>,
        register: (
            CustomPacketPayload.Type<TPacket>,
            StreamCodec<RegistryFriendlyByteBuf, TPacket>,
            IPayloadHandler<TPacket>
        ) -> Unit,
        handler: IPayloadHandler<TPacket>
    ) {
        // The lookup is by full name, so it depends on the putIfAbsent above having run for this
        // class first.
        val type =
            Types[clazz.qualifiedName] as? CustomPacketPayload.Type<TPacket>
                ?: error("Found EAEPPacket ${clazz.simpleName} with UNKNOWN Type")
        // Fall back to the first static property of the packet class when no annotated codec exists
        @Suppress("UNCHECKED_CAST")
        val codec =
            (dataStreamCodec[clazz]
                ?: clazz.staticProperties.filterIsInstance<KProperty0<*>>()
                    .ifEmpty { error("Found EAEPPacket ${clazz.simpleName} with NO StreamCodec") }[0].get())
                    as StreamCodec<RegistryFriendlyByteBuf, TPacket>

        // The register function here is whichever registrar method init bound: playBidirectional,
        // playToServer or playToClient.
        register(type, codec, handler)
    }

    // Resolves the annotated codec from its holder object and pairs it with the packet class
    @OptIn(ExperimentalStdlibApi::class)
    private fun ModFileScanData.AnnotationData.readStreamCodec(): Pair<KClass<*>, StreamCodec<RegistryFriendlyByteBuf, out PacketGeneric>>? {
        // Turns the annotated member into a property name. For example, "getCODEC$annotations"
        // becomes "getCODEC", then "CODEC", which is all upper case and kept as is.
        // "getStreamCodec" becomes "streamCodec".
        val nameProperty =
            memberName()
                .substringBefore("$")
                .substringAfter("get")
                .let { if (it.uppercase() == it) it else it.replaceFirstChar { it.lowercaseChar() } }
        val clazzCompanion = Class.forName(clazz().className)
        val clazzCompanionKt = clazzCompanion.kotlin
        // A holder nested in the packet class resolves to that packet class; a top-level holder
        // stands for itself.
        val clazzPacketKt = clazzCompanion.enclosingClass?.kotlin ?: clazzCompanion.kotlin
        // A plain class with neither a companion nor an object instance gives no codec.
        val companion = clazzPacketKt.companionObjectInstance ?: clazzPacketKt.objectInstance ?: return null

        @Suppress("UNCHECKED_CAST")
        val codec =
            (clazzCompanionKt.memberProperties.run { firstOrNull { it.name == nameProperty } ?: firstOrNull { it.returnType.classifier == StreamCodec::class } } as? KProperty1<Any, *>)
                ?.get(companion) as StreamCodec<RegistryFriendlyByteBuf, PacketGeneric>?
                ?: (clazzCompanion.getDeclaredField(nameProperty).get(companion) as? StreamCodec<RegistryFriendlyByteBuf, PacketGeneric>)
                ?: return null

        // Drops the codec unless the packet class carries FishNetworkPacket.
        clazzPacketKt.annotations.firstOrNull { it is FishNetworkPacket } ?: return null

        return (clazzPacketKt to codec)
    }
}
