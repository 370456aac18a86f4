/*
 * Builds a level's static barriers and puts them in the scene. initialize creates four border
 * lines along the camera edges, then one line for each "L" record in the level string, all through
 * LineFactory. createLines must run after that: it stores the scene and layer, optionally attaches
 * each line's sprite, and maps each physics body to its line for getBarrierByBody. destroy relies
 * on the scene and layer stored by createLines to detach the sprites, unregister their physics
 * connectors and destroy their bodies.
 */
package ru.elbevia.games.gravityclumps2.level;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;

import ru.elbevia.games.gravityclumps2.entity.ElementType;
import ru.elbevia.games.gravityclumps2.entity.WorldEntity;
import ru.elbevia.games.gravityclumps2.entity.line.LineEntity;
import ru.elbevia.games.gravityclumps2.entity.line.LineFactory;
import ru.elbevia.games.gravityclumps2.utils.Resources;

/**
 * Реализация уровня
 * 
 */
public class Level implements ILevel {
	/* Количество вообще уровней */
	public static final int LEVEL_COUNT = 30;

	/* Описание мячиков / центров гравитации */
	@SuppressWarnings("unused")
	private List<String[]> mBallsDescription = new ArrayList<String[]>();
	/* Контекст приложения */
	private Context mContext;
	/* Физический мир */
	private PhysicsWorld mPhysicsWorld;
	/* Ресурсы */
	private Resources mResources;
	/* Сцена */
	private Scene mScene;
	/* Слой */
	private IEntity mLayer;
	/* Список линий, которые есть в сцене */
	private ArrayList<LineEntity> mLines;
	/* Ассоциакция тела 2d c обьектом */
	private HashMap<Body, WorldEntity> mBarrierMap;

	/**
	 * Инициализация полей
	 */
	@Override
	public void initialize(String pData, Resources pResources,
			PhysicsWorld pPhysicsWorld, Context pContext, float pCameraWidth,
			float pCameraHeight) {
		mResources = pResources;
		mPhysicsWorld = pPhysicsWorld;
		mContext = pContext;
		// Fresh collections on each call, so calling initialize again drops the lines from a
		// previous call.
		mLines = new ArrayList<LineEntity>();
		mBarrierMap = new HashMap<Body, WorldEntity>();
		
		LineFactory f = LineFactory.getInstance();
				
		// The four borders trace the camera rectangle: the edge at y = height, the edge at y = 0,
		// the edge at x = 0, and the edge at x = width.
		mLines.add(f.createLine (new Vector2(		0, 			pCameraHeight), new Vector2(pCameraWidth, 	pCameraHeight), 	ElementType.SIMPLE, 	mResources, pContext, mPhysicsWorld, 2.0f, false)); 
		mLines.add(f.createLine (new Vector2(		0,			0), 			new Vector2(pCameraWidth, 	0), 				ElementType.SIMPLE, 	mResources, pContext, mPhysicsWorld, 2.0f, false));
		mLines.add(f.createLine (new Vector2(		0,			0), 			new Vector2(0, 				pCameraHeight), 	ElementType.SIMPLE, 	mResources, pContext, mPhysicsWorld, 2.0f, false));
		mLines.add(f.createLine (new Vector2(		pCameraWidth, 0), 			new Vector2(pCameraWidth, 	pCameraHeight), 	ElementType.SIMPLE, 	mResources, pContext, mPhysicsWorld, 2.0f, false));

		// Records are separated by ';'. A segment is empty when two separators are adjacent, and
		// the check below skips it.
		String[] objects = pData.split (";");

		for (String object : objects) {
			if (object == null || object.length() == 0)
				continue;
			// Описание обьектов во входной строке
			// Тип разделены пробелом
			String objDescription[] = object.split (" ");
			// Первым идет название обьекта
			String objType = objDescription[0];
			// Only the "L" record type is handled. Any other first token is ignored.
			if ("L".equals (objType))
				parseLine (objDescription);
		}
		try {
			// Runs once, after the borders and all parsed lines have been created.
			mResources.mBuildableTexture.build(new BlackPawnTextureBuilder(1));
		} catch (ITextureBuilder.TextureSourcePackingException e1) {
		}
	}

	/**
	 * Разбить описании линии на составляющие
	 * @param pDescription описание линии
	 */
	private void parseLine(String[] pDescription) {
		Vector2 p0, p1;
		// 0 - L т.е. линия
		// в формате x0 y0 x1 y1 тип
		p0 = new Vector2(Integer.parseInt (pDescription[1]), Integer.parseInt (pDescription[2]));
		// Coordinates go through Integer.parseInt, so they must be whole numbers. For example, "L
		// 10 20 110 20 SIMPLE" gives a line from (10,20) to (110,20). A missing field, a
		// non-integer field or an unknown type name throws out of initialize.
		p1 = new Vector2(Integer.parseInt (pDescription[3]), Integer.parseInt (pDescription[4]));
		ElementType boxType = ElementType.valueOf (pDescription[5]);

		mLines.add(LineFactory.getInstance().createLine(p0, p1, boxType, mResources, mContext, mPhysicsWorld, 2.0f, false));
	}

	/**
	 * Создать линии
	 * @param pScene
	 * @param pLayer
	 * @param pAddSprite
	 */
	@Override
	public void createLines(Scene pScene, IEntity pLayer, boolean pAddSprite) {
		mScene = pScene;
		mLayer = pLayer;
		// mLines is null only if initialize has not run yet.
		if (mLines != null) {
			for (LineEntity line : mLines) {
				if(pAddSprite) {
					createWorldEntity(line, false);
				}
				// Bodies are mapped even when pAddSprite is false, so contact lookups still work
				// without visible sprites.
				mBarrierMap.put(line.getBody(), line);
			}
		}
	}

	@Override
	public void destroy(IEntity pBallLayer) {
		if (mLines != null) {
			for (LineEntity line : mLines) {
				removeWorldEntity(line);
			}
			mLines.clear();
		}
	}

	/**
	 * Список линий уровня
	 * @return
	 */
	public ArrayList<LineEntity> getLines() {
		return mLines;
	}

	@Override
	public WorldEntity getBarrierByBody(Body body) {
		// Returns null for a body that is not a level line, or before createLines has run.
		return mBarrierMap.get(body);
	}

	private void createWorldEntity(WorldEntity pWorldEntity, boolean pIsTouchable) {
		createWorldEntity(pWorldEntity, pIsTouchable, mLayer);
	}

	private void createWorldEntity(WorldEntity pWorldEntity, boolean pIsTouchable, IEntity pLayer) {
		// A null layer falls back to the layer stored by createLines.
		if(pLayer==null)
			pLayer = mLayer;
		
		pLayer.attachChild(pWorldEntity.getSprite());
		if (pIsTouchable) {
			mScene.registerTouchArea(pWorldEntity.getSprite());
		}
	}

	private void removeWorldEntity(WorldEntity pWorldEntity) {
		removeWorldEntity(pWorldEntity, mLayer);
	}

	private void removeWorldEntity(WorldEntity pWorldEntity, IEntity pLayer) {
		if(pLayer==null)
			pLayer = mLayer;
		
		// Uses mScene, so createLines must have been called before destroy.
		mScene.unregisterTouchArea(pWorldEntity.getSprite());
		pLayer.detachChild(pWorldEntity.getSprite());
		final PhysicsConnector connector = mPhysicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						pWorldEntity.getSprite());
		if (connector != null) {
			// The connector is unregistered before its body is destroyed, so the world keeps no
			// connector that points at a freed body.
			mPhysicsWorld.unregisterPhysicsConnector(connector);
			mPhysicsWorld.destroyBody(connector.getBody());
		}
	}
}
