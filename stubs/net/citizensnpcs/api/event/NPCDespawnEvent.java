// Stand-in for the Citizens NPC despawn event.
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

public class NPCDespawnEvent {
	private final NPC npc;

	public NPCDespawnEvent(NPC npc) { this.npc = npc; }
	public NPC getNPC() { return npc; }
}
