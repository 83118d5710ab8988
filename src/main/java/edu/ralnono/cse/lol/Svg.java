package edu.ralnono.cse.lol;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.utils.XmlReader;

/** Line drawings made in an SVG editor, read as fixed line obstacles */
public class Svg {
	static final Pattern TOKEN = Pattern.compile("[MmLlZz]|-?(\\d+\\.?\\d*|\\.\\d+)([eE]-?\\d+)?");

	/** Each segment of each path, stretched and then moved; SVG's y points down */
	public static void importLineDrawing(String file, float density, float elasticity, float friction, float stretchX, float stretchY, float xposeX, float xposeY) {
		for (XmlReader.Element path : new XmlReader().parse(Gdx.files.internal(file)).getChildrenByNameRecursively("path"))
			for (float[] s : segments(path.getAttribute("d"))) {
				Obstacle o = new Obstacle(0, 0, "");
				EdgeShape e = new EdgeShape();
				e.set(s[0] * stretchX + xposeX, -s[1] * stretchY + xposeY, s[2] * stretchX + xposeX, -s[3] * stretchY + xposeY);
				o.makeBody(e, density, elasticity, friction, BodyType.StaticBody, false, 0, 0);
				Level.sCurrent.addSprite(o, 0); } }

	/**
	 * The segments (x1, y1, x2, y2) of a path: M and L take absolute points, m and l relative
	 * ones, more points repeat the command (a line after a move), and Z goes back to the start of
	 * the subpath.
	 */
	static ArrayList<float[]> segments(String d) {
		ArrayList<float[]> out = new ArrayList<>();
		ArrayList<String> t = new ArrayList<>();
		for (Matcher m = TOKEN.matcher(d); m.find();) t.add(m.group());
		char cmd = 'M';
		float x = 0, y = 0, startX = 0, startY = 0;
		for (int i = 0; i < t.size();) {
			if (Character.isLetter(t.get(i).charAt(0))) {
				cmd = t.get(i++).charAt(0);
				if (cmd == 'Z' || cmd == 'z') {
					if (x != startX || y != startY) out.add(new float[] { x, y, startX, startY });
					x = startX;
					y = startY; }
				continue; }
			float nx = Float.parseFloat(t.get(i++)), ny = Float.parseFloat(t.get(i++));
			if (Character.isLowerCase(cmd)) { nx += x; ny += y; }
			if (cmd == 'M' || cmd == 'm') {
				startX = nx;
				startY = ny;
				cmd = cmd == 'M' ? 'L' : 'l'; }
			else out.add(new float[] { x, y, nx, ny });
			x = nx;
			y = ny; }
		return out; }
}
