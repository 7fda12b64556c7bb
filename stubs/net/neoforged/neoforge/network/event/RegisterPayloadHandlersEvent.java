// Stand-in for NeoForge's RegisterPayloadHandlersEvent: gives one registrar per version.
package net.neoforged.neoforge.network.event;

import java.util.HashMap;
import java.util.Map;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    private final Map<String, PayloadRegistrar> registrars = new HashMap<>();

    /**
     * Cached by version, unlike NeoForge's new registrar each call.
     */
    public PayloadRegistrar registrar(String version) { return registrars.computeIfAbsent(version, it -> new PayloadRegistrar()); }
}
