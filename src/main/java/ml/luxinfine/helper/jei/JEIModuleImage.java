package ml.luxinfine.helper.jei;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface JEIModuleImage
{
	// Sprite below this point is cut from this texture using the given position and size.
	String imageResource();	//Путь к текстуре
	
	int imageX(); //Координата спрайта в текстуре
	int imageY(); //Координата спрайта в текстуре
	int imageWidth(); //Ширина спрайта
	int imageHeight();	//Высота спрайта
	
	String modName() default "";	//Имя мода (отображается вверху экрана рецепта)
	String modID() default "";	//ID мода (для отображения отсутствия аддона)
	// Only matters when modID is set.
	boolean modRequired() default true;	//Если false - то рецепт будет виден в НЕИ даже если аддон отсутсвует (если modID установлено)
	
	String excludedModID() default "";	//ID мода, при наличии которого рецепт не будет виден в НЕИ
	
	// Vertical offset of the icon; the default is 5.
	int yShift() default 5;	//Смещение иконки мода иконки назначения (если указанно)
	
	// MAX_VALUE means there is no per-page limit.
	int maxRecipesPerPage() default Integer.MAX_VALUE;	//Лимит рецептов для определённого аддона на страницу (если существует)
	
	String[] requiredMods() default {};	//ID Мододов, которые нужно добавить в поял фильтра в НЕИ, для того чтобы он был ему виден  
}
