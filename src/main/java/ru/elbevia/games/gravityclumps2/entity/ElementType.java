/*
 * Kinds of world element; LineFactory gives SIMPLE, ELASTIC and SLIPPERY their own fixtures and
 * treats the rest as slippery.
 */
package ru.elbevia.games.gravityclumps2.entity;

public enum ElementType {
  SIMPLE,
    ELASTIC,
    SLIPPERY,
    BASKET,
  BALL
  }
