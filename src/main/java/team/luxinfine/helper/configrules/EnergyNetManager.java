package team.luxinfine.helper.configrules;

import ic2.api.energy.tile.IEnergyConductor;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import ml.luxinfine.helper.utils.WorldUtils;
import ml.luxinfine.helper.utils.ic_energy.EnergyTransferProps;
import ml.luxinfine.helper.utils.ic_energy.ICEnergyDirectProvider;
import ml.luxinfine.helper.utils.ic_energy.ICEnergyDirectReceiver;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * One energy net per world (dropped with the world). It moves EU directly between a position and the
 * ICEnergyDirectReceiver/ICEnergyDirectProvider tiles joined to it, next to it or through IC2 conductors.
 */
public final class EnergyNetManager {
    /**
     * The map holds worlds weakly, and Net holds its world only through a WeakReference, so a net
     * does not keep its own key alive.
     */
    private static final Map<World, Net> nets = new WeakHashMap<>();

    public static Net getNet(World world, boolean create) {
        Net net = nets.get(world);
        // Returns null when there is no net and create is false.
        if(net == null && create) nets.put(world, net = new Net(world));
        return net;
    }

    public static final class Net {
        private final WeakReference<World> world;

        Net(World world) {
            this.world = new WeakReference<>(world);
        }

        /**
         * Gives up to amount EU of this tier to the receivers joined to the position; returns what they took.
         * A receiver of a lower tier explodes when props ask for it, else is skipped when props ask for that,
         * else takes the energy. Above props.maxEnergyLvl nothing moves, and the conductors melt when asked.
         */
        public double injectEnergy(int x, int y, int z, double amount, int tier, boolean simulate, EnergyTransferProps props) {
            List<Link> links = new ArrayList<>();
            List<IEnergyConductor> conductors = find(x, y, z, links);
            // A non-positive amount returns before the tier check, so it never melts conductors.
            // An over-limit tier moves nothing, even when no receiver is connected.
            if(amount <= 0 || !carries(conductors, tier, simulate, props)) return 0;
            double moved = 0;
            for(Link link : links) {
                // Each receiver is offered only what remains: with amount 100, if the first takes
                // 60, the next is offered 40.
                if(moved >= amount) break;
                if(!(link.tile instanceof ICEnergyDirectReceiver)) continue;
                ICEnergyDirectReceiver receiver = (ICEnergyDirectReceiver) link.tile;
                if(!receiver.acceptsEnergyFrom(link.from, link.side)) continue;
                // For a lower-tier receiver, the explosion setting wins over skipping; with
                // neither flag set, it still receives.
                if(tier > receiver.getSinkTier()) {
                    if(props.enableOverEnergyExplosions) {
                        // A simulation does not explode, but it skips the receiver just as the
                        // real run does, so both totals agree.
                        if(!simulate) explode(link.tile.field_145851_c, link.tile.field_145848_d, link.tile.field_145849_e);
                        continue;
                    }
                    if(props.disableAcceptEnergyIfBadTier) continue;
                }
                moved += receiver.receiveEUEnergyDirect(amount - moved, simulate);
            }
            // Conductors give shocks only after a real transfer that moved energy.
            return shock(conductors, moved, simulate, props);
        }

        /**
         * Takes up to amount EU from the providers joined to the position, for a receiver of this tier there;
         * returns what was taken. A provider of a higher tier explodes that receiver when props ask for it,
         * else is skipped when props ask for that, else gives the energy.
         */
        public double extractEnergy(int x, int y, int z, double amount, int tier, boolean simulate, EnergyTransferProps props) {
            List<Link> links = new ArrayList<>();
            List<IEnergyConductor> conductors = find(x, y, z, links);
            double moved = 0;
            for(Link link : links) {
                // A non-positive amount ends the loop at once, so nothing is taken.
                if(moved >= amount) break;
                if(!(link.tile instanceof ICEnergyDirectProvider)) continue;
                ICEnergyDirectProvider provider = (ICEnergyDirectProvider) link.tile;
                if(!provider.emitsEnergyTo(link.from, link.side)) continue;
                int sourceTier = provider.getSourceTier();
                // Tiers are checked per provider against the conductors found once; an over-limit
                // provider is skipped and later ones are still tried.
                if(!carries(conductors, sourceTier, simulate, props)) continue;
                if(sourceTier > tier) {
                    if(props.enableOverEnergyExplosions) {
                        // The explosion is at the receiving position and stops all further
                        // extraction, in a simulation too.
                        if(!simulate) explode(x, y, z);
                        break;
                    }
                    if(props.disableAcceptEnergyIfBadTier) continue;
                }
                moved += provider.extractEUEnergyDirect(amount - moved, simulate);
            }
            return shock(conductors, moved, simulate, props);
        }

        private boolean carries(List<IEnergyConductor> conductors, int tier, boolean simulate, EnergyTransferProps props) {
            // A tier equal to maxEnergyLvl still passes.
            if(tier <= props.maxEnergyLvl) return true;
            // Melting needs both the flag and a real, not simulated, transfer.
            if(props.enableWiresMelting && !simulate) conductors.forEach(IEnergyConductor::removeConductor);
            return false;
        }

        /** Energy really moved hurts each living entity within the shock radius of a conductor by moved * the multiplier; returns moved. */
        private double shock(List<IEnergyConductor> conductors, double moved, boolean simulate, EnergyTransferProps props) {
            // An entity near several conductors is hurt once per conductor: with 32 EU moved and a
            // multiplier of 0.5, each hit deals 16.
            if(props.enableBareWireShock && !simulate && moved > 0)
                for(IEnergyConductor conductor : conductors)
                    for(Object entity : world.get().func_72872_a(EntityLivingBase.class, WorldUtils.getAABB(Location.create((TileEntity) conductor), props.energyBareWireShockRadius)))
                        ((EntityLivingBase) entity).func_70097_a(DamageSource.field_76377_j, (float) (moved * props.energyShockDamageMultiplier));
            return moved;
        }

        private void explode(int x, int y, int z) {
            // Removes the block first, then explodes at its center with strength 2.
            world.get().func_147468_f(x, y, z);
            world.get().func_72876_a(null, x + 0.5, y + 0.5, z + 0.5, 2.0F, true);
        }

        /** Walks the conductors from the position; fills links with the other tiles met and returns the conductors. */
        private List<IEnergyConductor> find(int x, int y, int z, List<Link> links) {
            List<IEnergyConductor> conductors = new ArrayList<>();
            // Positions are kept as lists so that equal coordinates compare equal; int arrays
            // would compare by identity.
            Set<List<Integer>> seen = new HashSet<>();
            ArrayDeque<int[]> queue = new ArrayDeque<>();
            // The start counts as seen, so it never becomes a link or a conductor of itself.
            seen.add(Arrays.asList(x, y, z));
            queue.add(new int[]{x, y, z});
            while(!queue.isEmpty()) {
                int[] pos = queue.poll();
                // This is the start's tile or a conductor's; it becomes the "from" of links found
                // next to it.
                TileEntity from = world.get().func_147438_o(pos[0], pos[1], pos[2]);
                for(ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
                    int nx = pos[0] + dir.offsetX, ny = pos[1] + dir.offsetY, nz = pos[2] + dir.offsetZ;
                    // Each position is visited once, so a tile touching two conductors gets one
                    // link, from whichever reached it first.
                    if(!seen.add(Arrays.asList(nx, ny, nz))) continue;
                    TileEntity tile = world.get().func_147438_o(nx, ny, nz);
                    // Only conductors continue the walk; any other tile ends that branch.
                    if(tile instanceof IEnergyConductor) {
                        conductors.add((IEnergyConductor) tile);
                        queue.add(new int[]{nx, ny, nz});
                    } else if(tile != null) links.add(new Link(tile, from, dir.getOpposite()));
                }
            }
            return conductors;
        }
    }

    /** A tile reached from the tile "from" on its side "side". */
    private static final class Link {
        final TileEntity tile, from;
        final ForgeDirection side;

        Link(TileEntity tile, TileEntity from, ForgeDirection side) {
            this.tile = tile;
            this.from = from;
            this.side = side;
        }
    }
}
