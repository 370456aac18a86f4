/*
 * The concrete WorldEntity used for lines; LineFactory fills in its sprite, type and optional
 * body.
 */
package ru.elbevia.games.gravityclumps2.entity.line;

import ru.elbevia.games.gravityclumps2.entity.WorldEntity;

public class LineEntity extends WorldEntity{
    public LineEntity() {
        super();
    }

}
