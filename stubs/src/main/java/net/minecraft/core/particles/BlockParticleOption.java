// Stand-in for the game: particle options naming a block state (block breaking / dust particles).
package net.minecraft.core.particles;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    // The stand-in's codecs carry the block by id and give back its default state.
    public static MapCodec<BlockParticleOption> codec(ParticleType<BlockParticleOption> type) {
        return BuiltInRegistries.BLOCK.byNameCodec()
                .xmap(block -> new BlockParticleOption(type, block.defaultBlockState()), (BlockParticleOption o) -> o.state.getBlock())
                .fieldOf("block_state");
    }

    public static StreamCodec<? super RegistryFriendlyByteBuf, BlockParticleOption> streamCodec(ParticleType<BlockParticleOption> type) {
        return StreamCodec.of((RegistryFriendlyByteBuf buffer, BlockParticleOption o) -> buffer.writeResourceLocation(BuiltInRegistries.BLOCK.getKey(o.state.getBlock())),
                buffer -> new BlockParticleOption(type, BuiltInRegistries.BLOCK.get(buffer.readResourceLocation()).defaultBlockState()));
    }

    @Override
    public ParticleType<BlockParticleOption> getType() { return type; }

    public BlockState getState() { return state; }
}
