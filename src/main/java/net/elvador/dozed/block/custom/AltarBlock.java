/*
 * A block whose block entity keeps a list of single items. On the server, a right-click without
 * crouching while holding something moves one of that item into the list. An empty-hand
 * right-click either crafts the matching AltarRecipe and drops its result, or, with no match,
 * tries to move one enchantment from an enchanted item onto a book for one crystal alloy, then
 * drops every stored item above the block. The list is cleared after each empty-hand use, and
 * breaking the block drops whatever it still holds.
 */
package net.elvador.dozed.block.custom;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Optional;

import net.elvador.dozed.block.entities.AltarBlockEntity;
import net.elvador.dozed.item.DozedItems;
import net.elvador.dozed.recipe.custom.AltarRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class AltarBlock extends BaseEntityBlock {
    public static final MapCodec<AltarBlock> CODEC = simpleCodec(AltarBlock::new);

    public AltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<AltarBlock> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // BaseEntityBlock renders as INVISIBLE by default; MODEL makes the block draw its normal
        // model.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Crouching players, the client side and a missing altar entity all skip the logic and end
        // at CONSUME below.
        if(!player.isCrouching()){
            if(level.getBlockEntity(pos) instanceof AltarBlockEntity altarEntity) {
                if (!level.isClientSide()) {
                    if (stack.isEmpty()) {
                        Optional<RecipeHolder<AltarRecipe>> optional = altarEntity.getCookableRecipe(altarEntity.getIngredients(), stack, level);
                        if (!optional.isPresent()) {
                            // No recipe matches: try to move the first enchantment of an enchanted item onto a book, paid with crystal alloy
                            ItemStack storedStack = ItemStack.EMPTY;
                            boolean storedBook = false;
                            ItemStack payment = ItemStack.EMPTY;
                            // Classifies the list in order: the first enchanted item is the one to
                            // strip, plain books are allowed, and a crystal alloy becomes the
                            // payment, a later one replacing an earlier one. A second enchanted
                            // item or any other item clears all three and stops the scan. Example:
                            // [enchanted sword, book, alloy] keeps all three; [enchanted sword,
                            // book, stick] resets at the stick.
                            for (ItemStack check : altarEntity.getIngredients()) {
                                if (check.isEnchanted() && storedStack.isEmpty()) {
                                    storedStack = check;
                                } else if (check.is(Items.BOOK)) {
                                    storedBook = true;
                                } else if (check.is(DozedItems.CRYSTAL_ALLOY) && !check.isEmpty()) {
                                    payment = check;
                                } else if (((((!check.is(Items.BOOK) && check.isEnchanted()) && !storedStack.isEmpty()) ||
                                        (!check.is(Items.BOOK) && !check.isEnchanted()))) ||
                                        (check.is(DozedItems.CRYSTAL_ALLOY) && !payment.isEmpty())) {
                                    storedStack = ItemStack.EMPTY;
                                    storedBook = false;
                                    payment = ItemStack.EMPTY;
                                    break;
                                }
                            }
                            // All three parts are needed for a transfer; otherwise the else branch
                            // drops every stored item unchanged.
                            if (!storedStack.isEmpty() && storedBook & !payment.isEmpty()) {
                                for (ItemStack dropStack : altarEntity.getIngredients()) {
                                    if (dropStack.is(Items.BOOK)) {
                                        if (!storedStack.isEnchanted()) break;
                                        ItemEnchantments itemEnchantments = storedStack.getAllEnchantments(
                                                level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT));
                                        if (!itemEnchantments.isEmpty()) {
                                            ItemEnchantments.Mutable mutableEnchantments = new ItemEnchantments.Mutable(itemEnchantments);
                                            // The iteration order of the item's enchantments
                                            // decides which one moves; its level is kept for the
                                            // book.
                                            Object2IntMap.Entry<Holder<Enchantment>> firstEnchantment = itemEnchantments.entrySet().iterator().next();
                                            Holder<Enchantment> enchantmentToTransfer = firstEnchantment.getKey();
                                            int levelToTransfer = firstEnchantment.getIntValue();
                                            mutableEnchantments.set(enchantmentToTransfer, 0);
                                            ItemEnchantments updatedEnchantments = mutableEnchantments.toImmutable();
                                            // Setting level 0 above removed the entry; storedStack
                                            // is the same object held in the list, so the stripped
                                            // item is what gets dropped later.
                                            EnchantmentHelper.setEnchantments(storedStack, updatedEnchantments);
                                            int enchSize = itemEnchantments.size();
                                            // Repair cost shrinks by the share of enchantments
                                            // removed, using integer math with the multiply first;
                                            // enchSize counts before removal and is at least 1.
                                            // Example: cost 7 with 2 enchantments gives 7*1/2 = 3,
                                            // and a single enchantment gives 0.
                                            storedStack.set(DataComponents.REPAIR_COST,
                                                    (storedStack.getOrDefault(DataComponents.REPAIR_COST, 0) *
                                                            (enchSize - 1) / enchSize));
                                            // The book becomes an enchanted book first, keeping
                                            // its components, so setEnchantments below writes to
                                            // the stored-enchantments component that enchanted
                                            // books use.
                                            ItemStack enchBook = dropStack.transmuteCopy(Items.ENCHANTED_BOOK);
                                            ItemEnchantments.Mutable bookEnchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                                            bookEnchantments.set(enchantmentToTransfer, levelToTransfer);

                                            EnchantmentHelper.setEnchantments(enchBook, bookEnchantments.toImmutable());
                                            // The new book takes the plain book's position, and
                                            // one crystal alloy entry is removed as payment; any
                                            // other alloys stay and are dropped.
                                            altarEntity.getIngredients().set(altarEntity.getIngredients().indexOf(dropStack), enchBook);
                                            altarEntity.getIngredients().remove(payment);
                                            // One transfer per use; the list walked here has just shrunk.
                                            break;
                                        }
                                    }
                                }
                                // Drops what is left: the stripped item, the new book and any
                                // extra books or alloy.
                                for (ItemStack dropStack : altarEntity.getIngredients()) {
                                    Block.popResource(level, pos.above(), dropStack);
                                }
                            } else {
                                for (ItemStack dropStack : altarEntity.getIngredients()) {
                                    Block.popResource(level, pos.above(), dropStack);
                                }
                            }
                        } else {
                            // A recipe matched: its result is dropped only if the result item's
                            // feature flags are enabled, and the ingredients are not returned.
                            ItemStack result = altarEntity.assembleResult(altarEntity.getIngredients(), stack);
                            if (result.isItemEnabled(level.enabledFeatures()))
                                Block.popResource(level, pos.above(), result);
                        }
                        // Runs after every empty-hand use, so dropped items do not also stay
                        // stored and the crafting ingredients are consumed.
                        altarEntity.getIngredients().clear();
                    } else {
                        // Stores a one-item copy that keeps the held item's components, then takes
                        // that item from the player's stack, so each click adds exactly one entry.
                        ItemStack itemStack = new ItemStack(stack.getItemHolder(), 1, stack.getComponentsPatch());
                        itemStack.setCount(1);
                        altarEntity.getIngredients().add(itemStack);
                        stack.shrink(1);
                    }
                    return ItemInteractionResult.SUCCESS;
                }
            }
        }
        return ItemInteractionResult.CONSUME;
    }

    @Override
    protected void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Stored items are dropped before calling super, because super is where the block entity
        // and its list get removed.
        if (pLevel.getBlockEntity(pPos) instanceof AltarBlockEntity altarEntity) {
            for (ItemStack dropStack : altarEntity.getIngredients()) {
                Block.popResource(pLevel, pPos.above(), dropStack);
            }
        }
        super.onRemove(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed altar gets its own entity and so its own ingredient list.
        return new AltarBlockEntity(pos, state);
    }
}
