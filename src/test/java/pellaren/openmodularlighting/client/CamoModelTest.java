/*
 * Tests the electric floodlight's client camo model against a Scene linked to a client Minecraft.
 * A model bake event must wrap only the block-state model of a camo block. A CamoModel around stub
 * models must split quads by render layer: without camo the wrapped quads go to cutout, and with
 * camo the camo's model goes to solid while only the lamp quad stays in cutout. The tint test
 * reads colours for the lamp's position from the client's block colours.
 */
package pellaren.openmodularlighting.client;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularlighting.OML;
import pellaren.openmodularlighting.Scene;
import pellaren.openmodularlighting.blockentity.FloodlightBlockEntity;
import pellaren.openmodularlighting.client.camo.CamoModel;
import pellaren.openmodularlighting.registry.ModBlocks;

class CamoModelTest {
    /**
     * Four distinct quad objects, so the quads a layer returns show which model drew them, camo or
     * wrapped, and which parts of the lamp are kept; with a camo set, only LAMP, built with 1,
     * survives from the wrapped model.
     */
    private static final BakedQuad PLAIN = new BakedQuad(-1);
    private static final BakedQuad BODY = new BakedQuad(0);
    private static final BakedQuad LAMP = new BakedQuad(1);
    private static final BakedQuad STONE = new BakedQuad(-1);

    /**
     * JUnit 5 makes a new instance for each test, so every test gets its own scene, client link
     * and freshly placed floodlight at pos.
     */
    private final Scene scene = new Scene();
    private final Minecraft mc = ClientScene.link(scene);
    private final BlockPos pos = new BlockPos(0, 64, 2);
    private final FloodlightBlockEntity light = scene.place(ModBlocks.ELECTRIC_FLOODLIGHT, pos, EnumFacing.UP);
    private final IBlockState stone = Blocks.field_150348_b.func_176223_P();

    @AfterEach
    void leaveTheLayer() {
        // The render layer is static state that CamoModel reads through quads(), so it is reset
        // after each test to keep one test's layer out of the next.
        MinecraftForgeClient.setRenderLayer(null);
    }

    @Test
    void modelBakeWrapsOnlyTheBlockModelsOfCamoBlocks() {
        RegistrySimple<ModelResourceLocation, IBakedModel> models = new RegistrySimple<>();
        ModelResourceLocation block = new ModelResourceLocation(OML.id("electric_floodlight"), "facing=north,lit=false");
        ModelResourceLocation item = new ModelResourceLocation(OML.id("electric_floodlight"), "inventory");
        ModelResourceLocation cube = new ModelResourceLocation(OML.id("cube_light"), "lit=false");
        for (ModelResourceLocation id : asList(block, item, cube)) {
            models.func_82595_a(id, new Model());
        }
        // The mod's bake handler replaces entries in the registry in place; the three keys are a
        // variant of a camo block, the same block's inventory model and a block that is not
        // wrapped.
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(models));

        assertInstanceOf(CamoModel.class, models.func_82594_a(block));
        assertFalse(models.func_82594_a(item) instanceof CamoModel);
        assertFalse(models.func_82594_a(cube) instanceof CamoModel);
    }

    @Test
    void camoModelDrawsTheCamoAndOnlyTheLampQuadsPerLayer() {
        // Gives stone a model whose only quad is STONE; once stone is the camo, CamoModel draws
        // that model in place of the body.
        mc.func_175602_ab().putModel(stone, new Model(STONE));
        IBakedModel model = new CamoModel(new Model(PLAIN, BODY, LAMP));
        // No camo yet: every wrapped quad goes to the cutout layer, and the solid layer stays
        // empty.
        assertEquals(asList(PLAIN, BODY, LAMP), quads(model, BlockRenderLayer.CUTOUT));
        assertEquals(emptyList(), quads(model, BlockRenderLayer.SOLID));

        light.setCamo(stone);
        assertEquals(asList(STONE), quads(model, BlockRenderLayer.SOLID));
        assertEquals(asList(LAMP), quads(model, BlockRenderLayer.CUTOUT));
        // A null layer, as outside any layer pass, gets the camo's quads followed by the lamp
        // quad.
        assertEquals(asList(STONE, LAMP), quads(model, null));
    }

    @Test
    void tintIsTheDyeScaledByBrightnessOrTheCamosColour() {
        // White with no dye. With red, each channel is scaled: 0xA0 = 160 × 1.2512 ≈ 200 = 0xC8,
        // and 0x30 = 48 × 1.2512 ≈ 60 = 0x3C.
        assertEquals(0xFFFFFF, tint(0));
        light.setColor(EnumDyeColor.RED.func_176765_a());
        // the red dye's 0xA03030 times the Electric Floodlight's 1.2512
        assertEquals(0xC83C3C, tint(0));

        // The colour handler registered for stone returns 0x123456 for every call; with stone as
        // camo, tint index 0 takes the camo's colour while index 1 keeps the dyed lamp colour.
        mc.func_184125_al().func_186722_a((state, world, at, index) -> 0x123456, Blocks.field_150348_b);
        light.setCamo(stone);
        assertEquals(0x123456, tint(0));
        assertEquals(0xC83C3C, tint(1));
    }

    /** The quads drawn in a layer, for the lamp as the client world holds it. */
    private List<BakedQuad> quads(IBakedModel model, BlockRenderLayer layer) {
        // Sets the static layer before asking for quads, since CamoModel picks quads by the
        // current layer; the extended state is built from the client world, so the model sees the
        // camo as synced, with a null side and seed 0.
        MinecraftForgeClient.setRenderLayer(layer);
        WorldClient client = mc.field_71441_e;
        return model.func_188616_a(ModBlocks.ELECTRIC_FLOODLIGHT.getExtendedState(client.func_180495_p(pos), client, pos), null, 0);
    }

    private int tint(int tintIndex) {
        WorldClient client = mc.field_71441_e;
        return mc.func_184125_al().func_186724_a(client.func_180495_p(pos), client, pos, tintIndex);
    }

    /**
     * Stub baked model that returns the same quads for every state, side and seed; the other
     * overrides return fixed flags and new objects only to satisfy IBakedModel.
     */
    private static final class Model implements IBakedModel {
        private final List<BakedQuad> quads;

        Model(BakedQuad... quads) {
            this.quads = asList(quads);
        }

        @Override
        public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
            return quads;
        }

        @Override
        public boolean func_177555_b() {
            return true;
        }

        @Override
        public boolean func_177556_c() {
            return true;
        }

        @Override
        public boolean func_188618_c() {
            return false;
        }

        @Override
        public TextureAtlasSprite func_177554_e() {
            return new TextureAtlasSprite();
        }

        @Override
        public ItemCameraTransforms func_177552_f() {
            return new ItemCameraTransforms();
        }

        @Override
        public ItemOverrideList func_188617_f() {
            return new ItemOverrideList();
        }
    }
}
