package edu.ralnono.cse.lol;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** The clear colour and the pictures behind the sprites */
public class Background {
	static final Color sColor = new Color(0, 0, 0, 1);
	static final ArrayList<Picture> sLayers = new ArrayList<>();
	static final ArrayList<float[]> sFactors = new ArrayList<>();

	public static void setColor(int r, int g, int b) { sColor.set(r / 255f, g / 255f, b / 255f, 1); }

	/** A picture in screen pixels that scrolls with the camera by the two factors */
	public static void addHorizontalLayer(float xFactor, float yFactor, String img, float yOffset, float width, float height) {
		sLayers.add(new Picture(img, 0, yOffset, width, height));
		sFactors.add(new float[] { xFactor, yFactor }); }

	static void draw(SpriteBatch b) {
		for (int i = 0; i < sLayers.size(); i++)
			sLayers.get(i).draw(b, -Level.mGameCam.position.x * 10 * sFactors.get(i)[0], -Level.mGameCam.position.y * 10 * sFactors.get(i)[1]); }
}
