/*
 * Loads the novelties reported for one contributor in the current payroll period from the
 * novedades table. It builds a Novedad for each row, sets per-contributor markers on the
 * Cotizante, stores the list on it, and then hands the Cotizante to the next link of the
 * calculation chain. The query is filtered by the employer's identification, branch, year and
 * month from the shared ParametrosPlanilla, and by the contributor's own identification. An
 * SQLException is wrapped in InterssiException, and in that case the next link is not called. The
 * connection is supplied by the caller and is never closed here.
 */
package net.dordelix.interssi.commons.core.responsability;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TipoNovedad;
import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.Novedad;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.interssi.commons.exception.InterssiException;
import net.dordelix.interssi.commons.utils.DatabaseUtils;
import net.dordelix.interssi.commons.utils.ResolveEnum;

/**
 * Clase {@link CalculoNovedades}
 * 
 *         Se encarga de setear las novedades registradas para cada cotizante.
 */
public class CalculoNovedades extends Calculador {

	/**
	 * Held for the object's lifetime and reused by every calcular call; the caller owns it and
	 * keeps it open.
	 */
	private Connection connection;

	public CalculoNovedades(Connection connection, ParametrosPlanilla parametrosPlanilla) {
		super(parametrosPlanilla);

		this.connection = connection;
	}

	@Override
	public void calcular(Cotizante cotizante) throws InterssiException {

		try {
			List<Novedad> listaNovedades = new ArrayList<Novedad>();

			// Year and month are cast to integer in SQL so they compare against the parameters
			// bound as Types.INTEGER at positions 4 and 5.
			String SELECT_NOVEDADES =
					"SELECT "
							+ " nov_codnovedad,		nov_fecha_inicio,		nov_fecha_fin,			nov_salario,			nov_variacion_sal, "
							+ " nov_dia_ingreso,		nov_eps_destino,		nov_afp_destino,		nov_ccf_destino,		nov_nueva_tar_esp, "
							+ " nov_dia_inicio,		nov_duracion,			nov_tipo_inc,			nov_prorroga_inc,		nov_aporte_af, "
							+ " nov_aporte_ap,		nov_valor_aporte_af,	nov_valor_aporte_ap,	nov_valor_no_ret,		nov_codigo_ct, "
							+ " nov_num_aut,			nov_valor_aut,			nov_com_serv,			nov_tipo_aporte, "
							+ " nov_aporte_primeros,	nov_aporte_siguientes,	nov_salario_anterior,	nov_porc_sln_pension,	nov_porc_sln_salud "
							+ " FROM novedades "
							+ " WHERE nov_tipoideap = ? "
							+ "  AND nov_numideap	= ? "
							+ "  AND nov_sucursal = ? "
							+ "  AND CAST(nov_ano_periodo AS integer) = ? "
							+ "  AND CAST(nov_mes_periodo AS integer) = ? "
							+ "  AND nov_tipoideaf = ? "
							+ "  AND nov_numideaf = ? ";

			PreparedStatement preparedStatement = connection.prepareStatement(SELECT_NOVEDADES);
			try {
			// Positions 1 to 7 must follow the order of the placeholders: employer type, number
			// and branch, then year and month, then contributor type and number.
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 1, super.getParametrosPlanilla().getTipoIdentificacionAportante(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 2, super.getParametrosPlanilla().getNroIdentificacionAportante(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 3, super.getParametrosPlanilla().getSucursalAportante(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 4, super.getParametrosPlanilla().getPeriodoAno(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 5, super.getParametrosPlanilla().getPeriodoMes(), Types.INTEGER);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 6, cotizante.getTipoIdentificacion(), Types.VARCHAR);
			DatabaseUtils.setValueToPreparedStatement(preparedStatement, 7, cotizante.getNroIdentificacion(), Types.VARCHAR);

			ResultSet resultSet = preparedStatement.executeQuery();
			try {

			// Each row becomes one Novedad. With no rows, an empty list is still assigned below,
			// replacing any list the Cotizante already had.
			while (resultSet.next()) {
				Novedad novedad = new Novedad();
				novedad.setTipoNovedad(ResolveEnum.resolve(TipoNovedad.class, resultSet.getString("nov_codnovedad")));
				novedad.setFechaInicio(resultSet.getDate("nov_fecha_inicio"));
				novedad.setFechaFin(resultSet.getDate("nov_fecha_fin"));
				// getInt yields 0 for SQL NULL, so a missing salary, variation or duration arrives
				// as 0, while dates and strings stay null.
				novedad.setSalario(resultSet.getInt("nov_salario"));
				novedad.setVariacionSalario(resultSet.getInt("nov_variacion_sal"));
				String diaIngreso = resultSet.getString("nov_dia_ingreso");
				// The day is stored as text. Null stays null; otherwise Integer.valueOf parses it,
				// for example "15" becomes 15. Non-numeric text raises NumberFormatException,
				// which the SQLException handler does not catch.
				novedad.setDiaIngreso(diaIngreso == null ? null : Integer.valueOf(diaIngreso));
				novedad.setEpsDestino(resultSet.getString("nov_eps_destino"));
				novedad.setAfpDestino(resultSet.getString("nov_afp_destino"));
				novedad.setCcfDestino(resultSet.getString("nov_ccf_destino"));
				String diaInicio = resultSet.getString("nov_dia_inicio");
				novedad.setDiaInicio(diaInicio == null ? null : Integer.valueOf(diaInicio));
				novedad.setDuracion(resultSet.getInt("nov_duracion"));
				// Las tarifas de una suspensión se leen como BigDecimal para que NULL siga siendo null
				// (la novedad no fija la tarifa) y no 0.
				BigDecimal porcentajeSlnPension = resultSet.getBigDecimal("nov_porc_sln_pension");
				novedad.setPorcentajeSlnPension(porcentajeSlnPension == null ? null : porcentajeSlnPension.floatValue());
				BigDecimal porcentajeSlnSalud = resultSet.getBigDecimal("nov_porc_sln_salud");
				novedad.setPorcentajeSlnSalud(porcentajeSlnSalud == null ? null : porcentajeSlnSalud.floatValue());

				listaNovedades.add(novedad);
				// Marking happens once per row, so two rows of the same type just set the same
				// marker twice.
				marcarNovedad(cotizante, novedad.getTipoNovedad());
			}

			} finally {
				// The result set is closed before its statement, and both finally blocks run even
				// when reading a row fails.
				resultSet.close();
			}
			} finally {
				preparedStatement.close();
			}

			// Assigned only after both resources are closed; if the query fails, the Cotizante
			// keeps whatever list it had before.
			cotizante.setListaNovedades(listaNovedades);
		} catch (SQLException sqlException) {
			throw new InterssiException(sqlException, "Error consultando novedades");
		}

		// Placed outside the try, so exceptions from later links propagate unwrapped. The chain
		// must already have a next link, as Previsor wires it.
		super.getNext().calcular(cotizante);
	}

	/**
	 * Marca en el cotizante las novedades que se reportan por cotizante (TDE, TAE, TDP, TAP, VSP,
	 * VAC, AVP y VCT). Las de una línea (ingreso, retiro, VST, SLN, IGE y LMA) las marca CalculoDias
	 * en la línea de sus fechas. El cambio de tarifa especial, la incapacidad profesional y el
	 * traslado a otra caja no tienen marca; la columna de VTE es la de corrección de la planilla N.
	 */
	private void marcarNovedad(Cotizante cotizante, TipoNovedad tipoNovedad) {
		// Only the eight per-contributor types listed above set a marker; every other type falls
		// to default and leaves the Cotizante unchanged.
		switch (tipoNovedad) {
		case TRASLADO_DESDE_OTRA_EPS:
			cotizante.setNovedadTDE(MARCA_NOVEDAD);
			break;
		case TRASLADO_A_OTRA_EPS:
			cotizante.setNovedadTAE(MARCA_NOVEDAD);
			break;
		case TRASLADO_DESDE_OTRA_AFP:
			cotizante.setNovedadTDP(MARCA_NOVEDAD);
			break;
		case TRASLADO_A_OTRA_AFP:
			cotizante.setNovedadTAP(MARCA_NOVEDAD);
			break;
		case VARIACION_PERMANENTE_DEL_SALARIO:
			cotizante.setNovedadVSP(MARCA_NOVEDAD);
			break;
		case VACACIONES:
			cotizante.setNovedadVAC(MARCA_NOVEDAD);
			break;
		case APORTE_VOLUNTARIO:
			cotizante.setNovedadAVP(MARCA_NOVEDAD);
			break;
		case VARIACION_CENTROS_DE_TRABAJO:
			cotizante.setNovedadVCT(MARCA_NOVEDAD);
			break;
		default:
			break;
		}
	}

}
