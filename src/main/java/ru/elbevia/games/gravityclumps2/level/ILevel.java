package ru.elbevia.games.gravityclumps2.level;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ru.elbevia.games.gravityclumps2.entity.WorldEntity;
import ru.elbevia.games.gravityclumps2.utils.Resources;

/**
 * Интерфейс описывающий на чем нарисовать и какие обьекты отображать в игре
 *
 */
public interface ILevel {
	/**
	 * Инициализация полей
	 * @param pData
	 * @param pResources
	 * @param pPhysicsWorld
	 * @param pContext
	 * @param pCameraWidth
	 * @param pCameraHeight
	 */
	public void initialize(String pData, Resources pResources, PhysicsWorld pPhysicsWorld,
			Context pContext, float pCameraWidth, float pCameraHeight);

	/**
	 * Создать линии
	 * @param pLayer
	 * @param pAddSprite
	 */
	public void createLines(Scene pScene, IEntity pLayer, boolean pAddSprite);

	/**
	 * Уничтожить все созданные объекты
	 */
	public void destroy(IEntity pBallLayer);

	/**
	 * Вернуть какой обьект соответствует физическому телу
	 * @param body
	 * @return
	 */
	public WorldEntity getBarrierByBody(Body body);

}
