package net.dordelix.pila.nucleo.tarifas;

import java.time.YearMonth;

import net.dordelix.pila.nucleo.PilaContext;
import net.dordelix.pila.nucleo.Subsistema;

/**
 * Variables de las que depende una tarifa PILA. Cada una tiene el tipo del valor que recibe el
 * resolvedor y la columna de la tabla tarifas_pila que la condiciona (vacía en una fila: la fila
 * aplica con cualquier valor). El periodo se compara con el rango periodo_inicio/periodo_fin.
 */
public enum TarifaVarEnum {
	CONTEXTO(PilaContext.class, "contexto"),
	SUBSISTEMA(Subsistema.class, "subsistema"),
	PERIODO(YearMonth.class, null),
	TIPO_COTIZANTE(Integer.class, "tipo_cotizante"),
	SUBTIPO_COTIZANTE(Integer.class, "subtipo_cotizante"),
	EXTRANJERO(Character.class, "extranjero"),
	INDICADOR_TARIFA_ESPECIAL(Integer.class, "indicador_tarifa_especial"),
	CODIGO_ADIMINISTRADORA(String.class, "codigo_administradora"),
	NOVEDAD_SLN(Character.class, "novedad_sln"),
	TIPO_ENTIDAD(Integer.class, "tipo_entidad"),
	TIPO_PLANILLA(Character.class, "tipo_planilla"),
	TIPO_PENSIONADO(Integer.class, "tipo_pensionado"),
	;

	private final Class<?> type;
	private final String columna;

	private TarifaVarEnum(Class<?> type, String columna) {
		this.type = type;
		this.columna = columna;
	}

	/**
	 * @return el tipo del valor de la variable
	 */
	public Class<?> getType() {
		return type;
	}

	/**
	 * @return la columna de tarifas_pila que condiciona la variable, null para el periodo
	 */
	public String getColumna() {
		return columna;
	}
}
