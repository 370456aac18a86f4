package ru.elbevia.games.gravityclumps2.entity;

/**
 * The clump colours of Resources.
 */
public enum ClumpType {
    RED, GREEN, BLUE, YELLOW
}
