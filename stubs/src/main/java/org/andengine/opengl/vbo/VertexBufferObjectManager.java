// Stand-in for AndEngine: there is no renderer, so there are no buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
