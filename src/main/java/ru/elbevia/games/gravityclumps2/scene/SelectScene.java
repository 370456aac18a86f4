/*
 * Shows a level-selection page of up to 16 buttons laid out in a 4×4 grid, with arrows to move
 * between pages. show() picks the page holding the furthest opened level and calls show(int),
 * which rebuilds the buttons and touch areas. An arrow tap calls hide, which clears touch areas,
 * hides the buttons and scales in the loading text. When that animation ends, hide posts show(int)
 * for the page 16 levels back or forward. The scores in GameInfo decide each button's state and
 * which page show() opens first.
 */
package ru.elbevia.games.gravityclumps2.scene;

import android.content.Context;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

import ru.elbevia.games.gravityclumps2.entity.LevelButton;
import ru.elbevia.games.gravityclumps2.level.Level;
import ru.elbevia.games.gravityclumps2.rating.GameInfo;
import ru.elbevia.games.gravityclumps2.utils.Resources;

/**
 * Сцена выбора уровня
 */
public class SelectScene extends BaseScene {
	/* Позиция начала */
	private int mStartLevel = -1;
	/* Кнопки уровней сцена */
	private LevelButton[] mButtons;
	/* Кнопка "стрелочка" - назад */
	private Sprite mArrowPrev;
	/* Кнопка "стрелочка" - следующая */
	private Sprite mArrowNext;
	/* Задний фон */
	private IShape mBackground;
	/* Загрузка */
	private IShape mLoading;
	/* Контекст */
	private Context mContext;
	/* Информация о прогрессе игрока */
	private GameInfo mInfoGame;

	/**
	 * Конструктор
	 * @param pContext контекст
	 * @param pEnv ресурсы
	 * @param pCamera камера
	 * @param pInfoGame информация по игровым уровням
	 */
	public SelectScene(Context pContext, Resources pEnv, Camera pCamera, GameInfo pInfoGame) {
		super(2, pCamera, pEnv);
		mContext = pContext;
		mInfoGame = pInfoGame;
		
		// Translucent black overlay covering the whole camera view.
		mBackground = new Rectangle(pCamera.getMinX(), pCamera.getMinY(), pCamera.getWidth(), pCamera.getHeight());
		mBackground.setColor(0f, 0f, 0f, 0.33f);

		IEntity layer = this.getFirstChild();
		layer.attachChild(mBackground);

		mLoading = new Text(0, 0, pEnv.mFontButton, "Loading...");
		// Kept invisible at scale 0. hide animates it in and show(int) resets it.
		mLoading.setScale(0);
		layer.attachChild(mLoading);

		// Инициализация кнопок для перехода по уровням игры
		mArrowPrev = new Sprite(pCamera.getMinX() + 17, pCamera.getMaxY() - 55,
				pEnv.mArrowTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				SelectScene.this.hide(new Runnable() {
					@Override
					public void run() {
						// Uses mStartLevel when the animation finishes, so the new page is always
						// relative to the page being shown.
						SelectScene.this.show(mStartLevel - 16);
					}
				});

				return true;
			}
		};
		layer.attachChild(mArrowPrev);

		// Reuses the previous-arrow texture. The 180° rotation below makes it point the other way.
		mArrowNext = new Sprite(pCamera.getMaxX() - 17 - mArrowPrev.getWidth(),
				pCamera.getMaxY() - 55, pEnv.mArrowTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				SelectScene.this.hide(new Runnable() {
					@Override
					public void run() {
						SelectScene.this.show(mStartLevel + 16);
					}
				});

				return true;
			}
		};
		mArrowNext.setRotation(180f);

		layer.attachChild(mArrowNext);
	}

	/**
	 * Загрузка игровых уровней
	 */
	public void show() {
		mInfoGame.load();
		mStartLevel = 1;
		// Moves forward a page while the first level of the next page is open. With 30 levels and
		// currentScore[16] >= 0, the start goes from 1 to 17, then stops because 33 > 30.
		while (mStartLevel + 16 <= Level.LEVEL_COUNT
				&& mInfoGame.currentScore[mStartLevel + 16 - 1] >= 0) {
			mStartLevel += 16;
		}
		show(mStartLevel);
	}

	/**
	 * Показать игровые уровни
	 * 
	 * @param pStartLevel Уровень с которого начать
	 */
	public void show(int pStartLevel) {
		clearTouchAreas();

		IEntity layer = this.getLastChild();
		// Buttons live on the last child layer. The background, arrows and loading text are on the
		// first child layer.
		layer.detachChildren();

		// A new array on every page. Unused slots stay null on a short last page, such as levels
		// 17 to 30, which fill 14 of the 16 slots.
		mButtons = new LevelButton[16];
		int countButtons = 0;

		final int LEVEL_DIFF = 120;
		final int padding = LEVEL_DIFF / 2;

		mStartLevel = pStartLevel;
		int level = pStartLevel;
		for (int iCol = 0; iCol < 4; iCol++) {
			for (int iRow = 0; iRow < 4; iRow++) {
				if (level <= Level.LEVEL_COUNT) {
					mButtons[countButtons] = new LevelButton(this, level,
							mInfoGame.currentScore[level - 1]);

					// iRow sets x and iCol sets y. With LEVEL_DIFF 120 and padding 60, the offsets
					// from the camera centre are -180, -60, 60 and 180.
					mButtons[countButtons].setCenter(mCamera.getCenterX()
							+ (iRow - 2) * LEVEL_DIFF + padding, mCamera
							.getCenterY()
							+ (iCol - 2) * LEVEL_DIFF + padding);

					this.registerTouchArea(mButtons[countButtons]);

					layer.attachChild(mButtons[countButtons]);

					countButtons++;
					level++;
				}
			}
		}

		mLoading.setScale(0);
		mLoading.setPosition(mCamera.getCenterX() - mLoading.getWidth() / 2,
				mCamera.getCenterY() + LEVEL_DIFF - 8);

		// The back arrow shows only when the page does not start at level 1.
		if (mStartLevel - 1 <= Level.LEVEL_COUNT && mStartLevel - 1 > 0) {
			mArrowPrev.setVisible(true);
			this.registerTouchArea(mArrowPrev);
		} else {
			mArrowPrev.setVisible(false);
		}

		// The forward arrow shows only when at least one level lies past this page.
		if (mStartLevel + 16 <= Level.LEVEL_COUNT) {
			mArrowNext.setVisible(true);
			this.registerTouchArea(mArrowNext);
		} else {
			mArrowNext.setVisible(false);
		}
	}

	/**
	 * Скрыть?, но не удалить
	 * 
	 * @param pRun Когда скрыто
	 */
	public void hide(final Runnable pRun) {
		// Clearing touch areas first stops further taps while the transition runs.
		this.clearTouchAreas();

		for (LevelButton button : mButtons) {
			if (button != null)
				button.hide();
		}

		this.mArrowPrev.setVisible(false);
		this.mArrowNext.setVisible(false);

		mLoading.registerEntityModifier(new ScaleModifier(0.33f, 0, 1,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Posted to the scene rather than run inside the modifier callback.
						SelectScene.this.postRunnable(pRun);
					}
				}));
	}

	/* (non-Javadoc)
	 * @see ru.elbevia.games.gravityclumps2.scene.BaseScene#onSceneTouchEvent(org.anddev.andengine.input.touch.TouchEvent)
	 */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		super.onSceneTouchEvent(pSceneTouchEvent);

		// Releasing a touch anywhere deselects every button. The null check skips empty grid
		// slots.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			for (LevelButton button : mButtons) {
				if (button != null)
					button.setSelected(false);
			}
		}

		return true;
	}
	
	/**
	 * Вернуть контекст
	 * @return
	 */
	public Context getContext() {
		return mContext;
	}
}
