package ru.elbevia.games.gravityclumps2.math;

import com.badlogic.gdx.math.Vector2;

/**
 * Математика для рисования прямоугольника
 */
public class Rectangle {
	
	// Левая верхняя точка
	private Vector2 mLeftTopPoint;
	// Правая нижняя точка
	private Vector2 mRightBottomPoint;
	
	/**
	 * Points stay null here; getCenter, getWidth and getHeight throw until both are set.
	 */
	public Rectangle() {
	
	}
	
	/**
	 * Конструктор
	 * @param pLeftTopPoint левая верхняя точка
	 * @param pRightBottomPoint правая нижняя точка
	 */
	public Rectangle(Vector2 pLeftTopPoint, Vector2 pRightBottomPoint) {
		super();
		// Points are stored by reference, so changing the passed vectors moves the rectangle.
		this.mLeftTopPoint = pLeftTopPoint;
		this.mRightBottomPoint = pRightBottomPoint;
	}

	public Vector2 getLeftTopPoint() {
		return mLeftTopPoint;
	}

	public void setLeftTopPoint(Vector2 pLeftTopPoint) {
		this.mLeftTopPoint = pLeftTopPoint;
	}

	public Vector2 getRightBottomPoint() {
		return mRightBottomPoint;
	}

	public void setRightBottomPoint(Vector2 pRightBottomPoint) {
		this.mRightBottomPoint = pRightBottomPoint;
	}
	
	/**
	 * Вернуть центр
	 * @return
	 */
	public Vector2 getCenter() {
		// Midpoint of the two corners: (0,0) and (10,4) give (5,2).
		return new Vector2((mLeftTopPoint.x + mRightBottomPoint.x)/2, (mLeftTopPoint.y + mRightBottomPoint.y)/2);
	}
	
	/**
	 * Получить ширину
	 * @return
	 */
	public float getWidth () {
		// Negative if the corners are swapped; (0,0) and (10,4) give width 10 and height 4.
		return mRightBottomPoint.x - mLeftTopPoint.x;
	}
	
	/**
	 * Получить высоту
	 * @return
	 */
	public float getHeight () {
		return mRightBottomPoint.y - mLeftTopPoint.y;
	}
}
