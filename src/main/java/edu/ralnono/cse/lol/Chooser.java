package edu.ralnono.cse.lol;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * The level chooser: a numbered tile per level, a page of them at a time. Levels above the
 * unlocked one are darker and do not open; the arrows page, the back arrow opens the menu.
 */
public class Chooser extends ScreenAdapter {
	final ChooserConfiguration mConfig = Lol.sGame.chooserConfig();
	final int mLevels = Lol.sGame.lolConfig().getNumLevels(), mPerPage = mConfig.getRows() * mConfig.getColumns();
	final BitmapFont mFont = Media.getFont(mConfig.getFontName(), mConfig.getFontSize());
	final Picture mLeft = new Picture(mConfig.getLeftArrowImage(), 5, 140, 40, 40), mRight = new Picture(mConfig.getRightArrowImage(), 435, 140, 40, 40),
			mBack = new Picture(mConfig.getBackArrowImage(), 0, 290, 40, 30);
	/** The tile of the i-th level of a page, in the grid between the arrows */
	final Picture[] mTiles = new Picture[mPerPage];
	int mPage;

	{
		float w = 360f / mConfig.getColumns(), h = 260f / mConfig.getRows(), s = Math.min(w, h) - 12;
		for (int i = 0; i < mPerPage; i++)
			mTiles[i] = new Picture(mConfig.getTileImage(), 60 + i % mConfig.getColumns() * w + (w - s) / 2, 280 - (i / mConfig.getColumns() + 1) * h + (h - s) / 2, s, s); }

	void touch(float x, float y) {
		if (mBack.contains(x, y)) Lol.sGame.doPlayLevel(0);
		else if (mLeft.contains(x, y) && mPage > 0) mPage--;
		else if (mRight.contains(x, y) && (mPage + 1) * mPerPage < mLevels) mPage++;
		else for (int i = 0, n = mPage * mPerPage + 1; i < mPerPage && n <= mLevels; i++, n++)
			if (mTiles[i].contains(x, y) && n <= Score.readUnlocked()) Lol.sGame.doPlayLevel(n); }

	@Override
	public void show() { Lol.listen(this::touch); }

	@Override
	public void render(float delta) {
		SpriteBatch b = Lol.hudBatch(Background.sColor);
		mLeft.draw(b, 0, 0);
		mRight.draw(b, 0, 0);
		mBack.draw(b, 0, 0);
		for (int i = 0, n = mPage * mPerPage + 1, unlocked = Score.readUnlocked(); i < mPerPage && n <= mLevels; i++, n++) {
			Picture t = mTiles[i];
			b.setColor(n <= unlocked ? Color.WHITE : Color.DARK_GRAY);
			t.draw(b, 0, 0);
			mFont.setColor(n <= unlocked ? Color.WHITE : Color.GRAY);
			mFont.draw(b, "" + n, t.mX, t.mY + (t.mH + mFont.getCapHeight()) / 2, t.mW, Align.center, false); }
		b.setColor(Color.WHITE);
		b.end(); }
}
