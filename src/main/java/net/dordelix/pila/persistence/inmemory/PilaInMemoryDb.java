package net.dordelix.pila.persistence.inmemory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.dordelix.pila.nucleo.tarifas.TarifaVarEnum;
import net.dordelix.pila.nucleo.utils.DataTypeConverter;
import net.dordelix.pila.nucleo.utils.DateAndTimeUtils;

/**
 * Datos del núcleo PILA cargados en memoria desde la base de datos: las tarifas de la tabla
 * tarifas_pila, que consulta TarifasResolver.
 */
public final class PilaInMemoryDb {

	private static volatile PilaInMemoryDb instance;

	private final List<Tarifa> tarifas;

	private PilaInMemoryDb(List<Tarifa> tarifas) {
		this.tarifas = Collections.unmodifiableList(tarifas);
	}

	/**
	 * Lee las tarifas con la conexión dada (que no se cierra) y reemplaza los datos en memoria.
	 */
	public static void loadInstance(Connection conexion) throws SQLException {
		List<Tarifa> tarifas = new ArrayList<>();
		try (PreparedStatement stmt = conexion.prepareStatement("select * from tarifas_pila order by id");
				ResultSet rs = stmt.executeQuery()) {
			while (rs.next()) {
				Map<TarifaVarEnum, Object> condiciones = new EnumMap<>(TarifaVarEnum.class);
				for (TarifaVarEnum variable : TarifaVarEnum.values()) {
					if (variable.getColumna() != null) {
						Object valor = DataTypeConverter.convert(rs.getObject(variable.getColumna()),
								variable.getType());
						if (valor != null) {
							condiciones.put(variable, valor);
						}
					}
				}
				tarifas.add(new Tarifa(DateAndTimeUtils.convertPeriodoStrToYearMonth(rs.getString("periodo_inicio")),
						DateAndTimeUtils.convertPeriodoStrToYearMonth(rs.getString("periodo_fin")), condiciones,
						(float) rs.getDouble("tarifa")));
			}
		}
		instance = new PilaInMemoryDb(tarifas);
	}

	/**
	 * @throws IllegalStateException si aún no se han cargado los datos
	 */
	public static PilaInMemoryDb getInstance() {
		PilaInMemoryDb cargada = instance;
		if (cargada == null) {
			throw new IllegalStateException("Los datos de PILA no se han cargado (PilaInMemoryDb.loadInstance)");
		}
		return cargada;
	}

	public List<Tarifa> getTarifas() {
		return tarifas;
	}

	/**
	 * Una fila de tarifas_pila: la tarifa aplica entre periodoInicio y periodoFin (inclusive; sin
	 * fin, vigente) cuando cada variable de las condiciones tiene ese valor.
	 */
	public static class Tarifa {
		private final YearMonth periodoInicio;
		private final YearMonth periodoFin;
		private final Map<TarifaVarEnum, Object> condiciones;
		private final Float valor;

		Tarifa(YearMonth periodoInicio, YearMonth periodoFin, Map<TarifaVarEnum, Object> condiciones, Float valor) {
			this.periodoInicio = periodoInicio;
			this.periodoFin = periodoFin;
			this.condiciones = condiciones;
			this.valor = valor;
		}

		public YearMonth getPeriodoInicio() {
			return periodoInicio;
		}

		public YearMonth getPeriodoFin() {
			return periodoFin;
		}

		public Map<TarifaVarEnum, Object> getCondiciones() {
			return condiciones;
		}

		public Float getValor() {
			return valor;
		}
	}
}
