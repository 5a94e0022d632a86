// Stand-in for AdvancedEnchantments' API: only the members this plug-in calls.
package n3kas.ae.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Fired when an enchantment activates between two entities, possibly touching more players. */
public class EnchantActivateEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();

    private final Entity firstEntity;
    private final Entity secondEntity;
    private final List<Player> additionalPlayers;

    public EnchantActivateEvent(Entity firstEntity, Entity secondEntity, List<Player> additionalPlayers) {
        this.firstEntity = firstEntity;
        this.secondEntity = secondEntity;
        this.additionalPlayers = new ArrayList<>(additionalPlayers);
    }

    public Entity getFirstEntity() {
        return firstEntity;
    }

    public Entity getSecondEntity() {
        return secondEntity;
    }

    public List<Player> getAdditionalPlayers() {
        return additionalPlayers;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
