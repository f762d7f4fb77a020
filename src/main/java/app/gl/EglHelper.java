/*
 * Sets up offscreen OpenGL ES 2 rendering. The constructor initializes the default EGL display,
 * picks an RGBA config with 8 bits per channel and no depth or stencil buffer, and creates an ES 2
 * context together with a width-by-height pbuffer surface. It then makes the context and surface
 * current on the calling thread. GL calls through gl work only on that thread, whose name is
 * stored in threadName. The bitmap and renderer fields are left null here.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import render.FilterPipeline2;

public  class EglHelper {

    public final String threadName;
    public final EGLContext context;
    public final EGL10 egl;
    public final EGLConfig config;
    public final EGLConfig[] configs;
    public final EGLDisplay display;
    public final EGLSurface surface;
    public final int width;
    public final int height;
    public final GL10 gl;

    public Bitmap bitmap;
    public FilterPipeline2 renderer;
    public EglHelper(int width, int height) {
        this.width = width;
        this.height = height;

        // Pbuffer size in pixels; anything rendered into this surface is clipped to width by
        // height.
        final int[] surfaceAttributes = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        // Asks for 8 bits per colour channel plus alpha, no depth or stencil buffer, and configs
        // usable with OpenGL ES 2.
        final int[] numConfigAttributes = {
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };

        int[] version = new int[2];

        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, version);

        int[] numConfigs = new int[1];
        // Two-pass query: the first call passes a null array only to learn how many configs match,
        // and the second fills an array of exactly that size. If no config matches, configs has
        // length 0 and configs[0] throws ArrayIndexOutOfBoundsException.
        egl.eglChooseConfig(display, numConfigAttributes, null, 0, numConfigs);
        configs = new EGLConfig[numConfigs[0]];
        egl.eglChooseConfig(display, numConfigAttributes, configs, configs.length, numConfigs);
        config = configs[0];

        final int[] attribs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };
        // EGL_CONTEXT_CLIENT_VERSION 2 requests an ES 2 context, matching the ES2 renderable bit
        // in the config; EGL_NO_CONTEXT means this context shares nothing with other contexts.
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribs);
        surface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);
        // The same pbuffer serves as both draw and read surface, so pixel reads return what was
        // just rendered. The binding applies only to this thread.
        egl.eglMakeCurrent(display, surface, surface, context);
        gl = (GL10) context.getGL();
        threadName = Thread.currentThread().getName();
    }

}
