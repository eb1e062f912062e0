package com.dradeza.android.wallpaper.mysummertree.hearts;

import com.dradeza.android.wallpaper.mysummertree.Season;
import com.dradeza.android.wallpaper.mysummertree.TimeOfDay;
import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TiledStrip;

import java.text.DecimalFormat;

import org.andengine.c.d.e;
import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.c.d;

/**
 * Class allowing to create a floating heart sprite modifier,
 * with two initials inscribed onto it,
 * and to add it to the specified scene layer.
 */
public class HeartMessage extends e {
    /**
     * Only upper-case A to Z, the three umlauts, '+' and '.' map to 0 to 30. Lower case and every
     * other character give -1.
     */
    private static int alphabetIndex(char letter) {
        // Return the index of letter A (0) to Z (25), plus the three German umlauts,
        // plus the plus and dot characters; return -1 on error
        switch (letter) {
            // Alphabet letters
            case 'A': return 0;
            case 'B': return 1;
            case 'C': return 2;
            case 'D': return 3;
            case 'E': return 4;
            case 'F': return 5;
            case 'G': return 6;
            case 'H': return 7;
            case 'I': return 8;
            case 'J': return 9;
            case 'K': return 10;
            case 'L': return 11;
            case 'M': return 12;
            case 'N': return 13;
            case 'O': return 14;
            case 'P': return 15;
            case 'Q': return 16;
            case 'R': return 17;
            case 'S': return 18;
            case 'T': return 19;
            case 'U': return 20;
            case 'V': return 21;
            case 'W': return 22;
            case 'X': return 23;
            case 'Y': return 24;
            case 'Z': return 25;
            // Extended alphabet
            case 'Ä': return 26;
            case 'Ö': return 27;
            case 'Ü': return 28;
            case '+': return 29;
            case '.': return 30;
            default:  return -1;
        }
    }

    /**
     * Returns null for any character alphabetIndex rejects. Otherwise the index is zero-padded to
     * five digits: 'C' by day gives gfx/day_alphabet/alphabet_00002.png, and '+' gives
     * alphabet_00029.png.
     */
    private static e createLetterSprite(
        TimeOfDay aTimeOfDay, SceneLayer aSceneLayer, char letter) {
        // Get the folder corresponding to the current time of day
        String folderPath = "";
        int index = alphabetIndex(letter);
        if (index == -1)
            return null;
        if (aTimeOfDay == TimeOfDay.DAY)
            folderPath = folderPath + "gfx/day_alphabet/alphabet_";
        else if (aTimeOfDay == TimeOfDay.NIGHT)
            folderPath = folderPath + "gfx/night_alphabet/alphabet_";

        // Create texture atlas
        DecimalFormat formatter = new DecimalFormat("00000");
        String numericPart = formatter.format(index);
        String path = folderPath + numericPart + ".png";
        a_2 texture = new a_2(aSceneLayer.getEngine().i(), 30, 30);

        // Create texture region
        d textureRegion = b.a(texture,
            aSceneLayer.getContext(), path, 0, 0);

        // Create alphabet letter sprite & load its texture
        e letterSprite = new e(0.0f, 0.0f, texture.a(), texture.b(), textureRegion, aSceneLayer.getEngine().h());
        // Each letter texture is loaded here, before the heart texture is registered at the end of
        // spawnHeart.
        aSceneLayer.getEngine().i().a(texture);

        // Scale the sprite to its original size
        letterSprite.k(1.0f);

        // Return the created sprite
        return letterSprite;
    }

    /**
     * spawnHeart never instantiates this class; it builds plain e sprites instead.
     */
    protected HeartMessage() {
        super(0, 0, null, null);
    }

    /**
     * Spawns a heart with initials inscribed onto the specified scene layer.
     */
    public static void spawnHeart(String assetPath, Season aSeason, TimeOfDay aTimeOfDay, SceneLayer layer,
        char initialLeft, char initialRight, float startX, float startY) {
        // Retrieve texture path based on current time of day
        String path = "";
        if (aTimeOfDay == TimeOfDay.DAY)
            path = path + assetPath+"/heart.png";
        else
            path = path + assetPath+"/heart.png";

        // Create texture atlas
        a_2 texture = new a_2(layer.getEngine().i(), 93, 97);

        // Create texture region
        d textureRegion = b.a(texture,
            layer.getContext(), path, 0, 0);

        // Create heart sprite
        e heartSprite = new e(startX, startY, textureRegion, layer.getEngine().h());

        // Create letters sprites
        e readyLetterLeft = HeartMessage.createLetterSprite(aTimeOfDay, layer, initialLeft);
        e readyLetterRight = HeartMessage.createLetterSprite(aTimeOfDay, layer, initialRight);
        // The '+' sprite is created for every heart and is placed between the two initials.
        e readyLetterPlus = HeartMessage.createLetterSprite(aTimeOfDay, layer, '+');
        // An initial that alphabetIndex rejects leaves the heart without letters.
        boolean lettersReady = readyLetterLeft != null && readyLetterRight != null;

        // Winter/spring season heart and letters color filter
        if ( (aSeason == Season.WINTER || aSeason == Season.SPRING)
        && aTimeOfDay == TimeOfDay.DAY) {
            // The 0.7 tint applies only to hearts in winter or spring during the day, and it
            // covers all three letters too.
            heartSprite.a(0.7f, 0.7f, 0.7f);
            if (lettersReady) {
                readyLetterLeft.a(0.7f, 0.7f, 0.7f);
                readyLetterRight.a(0.7f, 0.7f, 0.7f);
                readyLetterPlus.a(0.7f, 0.7f, 0.7f);
            }
        }

        // Compute letters coordinates, then put them at their place
        if (lettersReady) {
            float offset = 20.0f;
            float heartLetterYCorrection = 25.0f;
            float plusXOffset = 15.0f;
            float plusYOffset = 20.0f;
            readyLetterLeft.b(offset + startX, heartLetterYCorrection + startY);
            readyLetterRight.b(25.0f + offset + startX, heartLetterYCorrection + startY);
            readyLetterPlus.b(plusXOffset + offset + startX, plusYOffset + heartLetterYCorrection + startY);
        }

        // Add all sprites (heart and letters) to the scene
        TiledStrip heartStrip = new TiledStrip(layer.getSwayRange(), heartSprite, false, (layer.getElementWidth())/(heartSprite.g()));
        layer.addLayer(heartStrip);
        // A value of 1.0 leaves each letter strip's divisor equal to that letter's g().
        float letterCorrection = 1.0f;
        if (lettersReady) {
            TiledStrip letterStripLeft = new TiledStrip(layer.getSwayRange(), readyLetterLeft, false, (layer.getElementWidth())/(readyLetterLeft.g()*letterCorrection));
            layer.addLayer(letterStripLeft);
            TiledStrip letterStripRight = new TiledStrip(layer.getSwayRange(), readyLetterRight, false, (layer.getElementWidth())/(readyLetterRight.g()*letterCorrection));
            layer.addLayer(letterStripRight);
            TiledStrip letterStripPlus = new TiledStrip(layer.getSwayRange(), readyLetterPlus, false, (layer.getElementWidth())/(readyLetterPlus.g()*letterCorrection));
            layer.addLayer(letterStripPlus);
        }
        // Strips for all four sprites are added before any sprite is passed to layer.b(), with the
        // heart passed first.
        layer.b(heartSprite);
        if (lettersReady) {
            layer.b(readyLetterLeft);
            layer.b(readyLetterRight);
            layer.b(readyLetterPlus);
        }

        // Add the texture to texture manager
        layer.getEngine().i().a(texture);
    }
}
