package com.belvatix.tccarrots.network;

import com.belvatix.tccarrots.client.GamblerWheelOverlay;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Packet telling the client to play the Gambler carrot's wheel animation.
 *
 * @param reel        the items on the wheel
 * @param winnerIndex the index (into {@code reel}) the wheel should land on
 */
public record GamblerSpinPayload(List<ItemStack> reel, int winnerIndex) implements CustomPacketPayload {
    /**
     * The id tccarrots:gambler_spin is how this payload is matched to its registered codec and
     * handler.
     */
    public static final Type<GamblerSpinPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("tccarrots", "gambler_spin"));

    /**
     * Codec field order is the wire order: the reel list first, then winnerIndex as a VarInt.
     * Encoder and decoder share this codec, so a new field needs an entry here.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, GamblerSpinPayload> STREAM_CODEC = StreamCodec.composite(
        ItemStack.LIST_STREAM_CODEC, GamblerSpinPayload::reel,
        ByteBufCodecs.VAR_INT, GamblerSpinPayload::winnerIndex,
        GamblerSpinPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(GamblerSpinPayload payload, IPayloadContext context) {
        // start the overlay on the main thread rather than the network thread
        context.enqueueWork(() -> GamblerWheelOverlay.start(payload.reel(), payload.winnerIndex()));
    }
}
